package allone.wrtc.frame.canvas.guides.bias;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.frame.canvas.guides.PeriodLineGuide;

/**
 * BIAS: (C - MA(C, period)) / MA(C, period) * 100.
 * Bars come newest first; value k belongs to bar k, so there are bars - period values.
 */
public class BIASGuide extends PeriodLineGuide {
	public static final String GUIDES_ID = "BIAS";
	public static final String biasKey = "BIAS";

	@Override
	protected String getLineKey() {
		return biasKey;
	}

	@Override
	protected float computeValue(CycleData[] cs, int i, int period) {
		float ma = 0F;
		for (int j = i; j < i + period; j++) {
			ma += cs[j].getClosePrice();
		}
		ma /= period;
		return ma == 0 ? 0 : (cs[i].getClosePrice() - ma) / ma * 100F;
	}

	@Override
	public String getGuideID() {
		return GUIDES_ID;
	}
}
