package allone.wrtc.frame.canvas.guides.wr;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.frame.canvas.guides.PeriodLineGuide;

/**
 * WR (Williams %R): (highest high - C) / (highest high - lowest low) * 100 over period bars.
 * Bars come newest first; value k belongs to bar k, so there are bars - period values.
 */
public class WRGuide extends PeriodLineGuide {
	public static final String GUIDES_ID = "WR";
	public static final String wrKey = "WR";

	@Override
	protected String getLineKey() {
		return wrKey;
	}

	@Override
	protected float computeValue(CycleData[] cs, int i, int period) {
		float high = cs[i].getHighPrice();
		float low = cs[i].getLowPrice();
		for (int j = i + 1; j < i + period; j++) {
			high = Math.max(high, cs[j].getHighPrice());
			low = Math.min(low, cs[j].getLowPrice());
		}
		return high == low ? 0 : (high - cs[i].getClosePrice()) / (high - low) * 100F;
	}

	@Override
	public String getGuideID() {
		return GUIDES_ID;
	}
}
