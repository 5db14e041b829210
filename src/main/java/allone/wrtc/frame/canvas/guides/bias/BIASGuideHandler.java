package allone.wrtc.frame.canvas.guides.bias;

import allone.wrtc.frame.canvas.guides.CrossGuideHandler;

/**
 * Scores BIAS crossing zero: the close moving above (100) or below (-100) its average.
 * Values run newest first; 100 is a buy signal, -100 a sell signal, 0 none.
 */
public class BIASGuideHandler extends CrossGuideHandler {

	@Override
	public String getGuideID() {
		return BIASGuide.GUIDES_ID;
	}

	@Override
	protected String getLineKey() {
		return BIASGuide.biasKey;
	}
}
