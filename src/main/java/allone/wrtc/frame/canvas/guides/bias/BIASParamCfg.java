/*
 * Ties the shared GuideParamCfg to BIAS, with getGuidesID returning BIASGuide.GUIDES_ID.
 */
package allone.wrtc.frame.canvas.guides.bias;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * Parameter configuration of the BIAS indicator.
 */
public class BIASParamCfg extends GuideParamCfg {
	private static final long serialVersionUID = 1L;

	@Override
	public String getGuidesID() {
		return BIASGuide.GUIDES_ID;
	}
}
