package allone.wrtc.frame.canvas.guides.roc;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.frame.canvas.guides.PeriodLineGuide;

/**
 * ROC (rate of change): (C - C[period bars ago]) / C[period bars ago] * 100.
 * Bars come newest first; value k belongs to bar k, so there are bars - period values.
 */
public class ROCGuide extends PeriodLineGuide {
	public static final String GUIDES_ID = "ROC";
	public static String guidesId = GUIDES_ID;
	public static String rocKey = "ROC";

	@Override
	protected String getLineKey() {
		return rocKey;
	}

	@Override
	protected float computeValue(CycleData[] cs, int i, int period) {
		float ref = cs[i + period].getClosePrice();
		return ref == 0 ? 0 : (cs[i].getClosePrice() - ref) / ref * 100F;
	}

	@Override
	public String getGuideID() {
		return GUIDES_ID;
	}
}
