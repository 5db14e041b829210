/*
 * Ties the shared GuideParamCfg to CCI through CciGuidesCalculator.lookupKey, the ID CCIGuidesUI
 * registers under.
 */
package allone.wrtc.frame.canvas.guides.cci;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * Parameter configuration of the CCI indicator.
 */
public class CCIParamCfg extends GuideParamCfg {
	private static final long serialVersionUID = 1L;

	@Override
	public String getGuidesID() {
		return CciGuidesCalculator.lookupKey;
	}
}
