/*
 * Ties the shared GuideParamCfg to ATR, with getGuidesID returning ATRGuide.GUIDES_ID.
 */
package allone.wrtc.frame.canvas.guides.atr;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * Parameter configuration of the ATR indicator.
 */
public class ATRParamCfg extends GuideParamCfg {
	private static final long serialVersionUID = 1L;

	@Override
	public String getGuidesID() {
		return ATRGuide.GUIDES_ID;
	}
}
