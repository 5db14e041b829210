/*
 * Ties the shared GuideParamCfg to BOLL through BollGuidesCalculator.bollKey, the same ID that
 * BOLLGuidesUI uses.
 */
package allone.wrtc.frame.canvas.guides.boll;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * Parameter configuration of the BOLL indicator.
 */
public class BOLLParamCfg extends GuideParamCfg {
	private static final long serialVersionUID = 1L;

	@Override
	public String getGuidesID() {
		return BollGuidesCalculator.bollKey;
	}
}
