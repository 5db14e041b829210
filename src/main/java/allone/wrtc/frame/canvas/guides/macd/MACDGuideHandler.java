package allone.wrtc.frame.canvas.guides.macd;

import allone.wrtc.frame.canvas.guides.CrossGuideHandler;

/**
 * Scores DIF crossing DEA upward (100) or downward (-100).
 * Values run newest first; 100 is a buy signal, -100 a sell signal, 0 none.
 */
public class MACDGuideHandler extends CrossGuideHandler {

	@Override
	public String getGuideID() {
		return MACDGuidesCalculator.NAME;
	}

	@Override
	protected String getLineKey() {
		return MACDGuidesCalculator.DIF_LINE;
	}

	@Override
	protected String getCrossedLineKey() {
		return MACDGuidesCalculator.DEA_LINE;
	}
}
