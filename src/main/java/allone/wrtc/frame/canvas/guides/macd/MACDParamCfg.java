/*
 * Sets up MACD parameters; this class gives only the ID, so the inherited GuideParamCfg behaviour
 * is keyed by the MACD name.
 */
package allone.wrtc.frame.canvas.guides.macd;

import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;

/**
 * Parameter configuration of the MACD indicator.
 */
public class MACDParamCfg extends GuideParamCfg {
	private static final long serialVersionUID = 1L;

	@Override
	public String getGuidesID() {
		return MACDGuidesCalculator.NAME;
	}
}
