package allone.wrtc.frame.canvas.guides.dmi;

import allone.wrtc.frame.canvas.guides.CrossGuideHandler;

/**
 * Scores +DI crossing -DI upward (100) or downward (-100).
 * Values run newest first; 100 is a buy signal, -100 a sell signal, 0 none.
 */
public class DMIGuideHandler extends CrossGuideHandler {

	@Override
	public String getGuideID() {
		return DmiCalculator.guidesID;
	}

	@Override
	protected String getLineKey() {
		return DmiCalculator.blankLabelA;
	}

	@Override
	protected String getCrossedLineKey() {
		return DmiCalculator.blankLabelB;
	}
}
