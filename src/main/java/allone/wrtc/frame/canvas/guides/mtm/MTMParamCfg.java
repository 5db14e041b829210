/*
 * Sets up MTM parameters; only the ID is given here, so the inherited GuideParamCfg behaviour is
 * keyed by MTM.
 */
package allone.wrtc.frame.canvas.guides.mtm;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * Parameter configuration of the MTM indicator.
 */
public class MTMParamCfg extends GuideParamCfg {
	private static final long serialVersionUID = 1L;

	@Override
	public String getGuidesID() {
		return MTMGuide.GUIDES_ID;
	}
}
