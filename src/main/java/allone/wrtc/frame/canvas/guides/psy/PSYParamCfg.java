/*
 * Sets up PSY parameters; only the ID is given here, so the inherited GuideParamCfg behaviour is
 * keyed by PSY.
 */
package allone.wrtc.frame.canvas.guides.psy;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * Parameter configuration of the PSY indicator.
 */
public class PSYParamCfg extends GuideParamCfg {
	private static final long serialVersionUID = 1L;

	@Override
	public String getGuidesID() {
		return PSYGuide.GUIDES_ID;
	}
}
