/*
 * Sets up WR parameters; only the ID is given here, so the inherited GuideParamCfg behaviour is
 * keyed by WR.
 */
package allone.wrtc.frame.canvas.guides.wr;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * Parameter configuration of the WR indicator.
 */
public class WRParamCfg extends GuideParamCfg {
	private static final long serialVersionUID = 1L;

	@Override
	public String getGuidesID() {
		return WRGuide.GUIDES_ID;
	}
}
