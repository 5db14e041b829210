package allone.wrtc.frame.canvas.guides.psy;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.frame.canvas.guides.PeriodLineGuide;

/**
 * PSY (psychological line): share of the last period bars that closed above the bar before, * 100.
 * Bars come newest first; value k belongs to bar k, so there are bars - period values.
 */
public class PSYGuide extends PeriodLineGuide {
	public static final String GUIDES_ID = "PSY";
	public static final String psyKey = "PSY";

	@Override
	protected String getLineKey() {
		return psyKey;
	}

	@Override
	protected float computeValue(CycleData[] cs, int i, int period) {
		int up = 0;
		for (int j = i; j < i + period; j++) {
			if (cs[j].getClosePrice() > cs[j + 1].getClosePrice()) {
				up++;
			}
		}
		return up * 100F / period;
	}

	@Override
	public String getGuideID() {
		return GUIDES_ID;
	}
}
