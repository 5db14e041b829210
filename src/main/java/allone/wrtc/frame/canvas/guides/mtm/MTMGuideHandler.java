package allone.wrtc.frame.canvas.guides.mtm;

import allone.wrtc.frame.canvas.guides.CrossGuideHandler;

/**
 * Scores momentum crossing zero upward (100) or downward (-100).
 * Values run newest first; 100 is a buy signal, -100 a sell signal, 0 none.
 */
public class MTMGuideHandler extends CrossGuideHandler {

	@Override
	public String getGuideID() {
		return MTMGuide.GUIDES_ID;
	}

	@Override
	protected String getLineKey() {
		return MTMGuide.mtmKey;
	}
}
