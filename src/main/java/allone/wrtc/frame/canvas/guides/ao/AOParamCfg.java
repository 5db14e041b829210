/*
 * Ties the shared GuideParamCfg to AO, with getGuidesID returning AOCalculator's guides ID.
 */
package allone.wrtc.frame.canvas.guides.ao;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * Parameter configuration of the AO indicator.
 */
public class AOParamCfg extends GuideParamCfg {
	private static final long serialVersionUID = 1L;

	@Override
	public String getGuidesID() {
		return AOCalculator.GUIDES_ID;
	}
}
