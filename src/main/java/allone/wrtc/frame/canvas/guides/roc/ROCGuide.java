package allone.wrtc.frame.canvas.guides.roc;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesCalculator;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;

/**
 * ROC (rate of change): (C - C[period bars ago]) / C[period bars ago] * 100.
 * Bars come newest first; value k belongs to bar k, so there are bars - period values.
 */
public class ROCGuide implements GuidesCalculator {
	public static final String GUIDES_ID = "ROC";
	public static String guidesId = GUIDES_ID;
	public static String rocKey = "ROC";

	public static final String periodKey = "period";

	@Override
	public GuidesData calculate(HistoryData[] q, GuidesParam param) {
		if ((q == null) || (!(q instanceof CycleData[]))) {
			return null;
		}
		CycleData[] cs = (CycleData[]) q;
		int period = param.getParam(periodKey).intValue();
		if ((period < 1) || (period >= cs.length)) {
			return null;
		}
		GuidesData data = new GuidesData(param);
		ArrayList list = new ArrayList(cs.length);
		for (int i = cs.length - 1 - period; i >= 0; i--) {
			float ref = cs[i + period].getClosePrice();
			float value = ref == 0 ? 0 : (cs[i].getClosePrice() - ref) / ref * 100F;
			GuidesSeries series = new GuidesSeries(GUIDES_ID);
			series.setName(rocKey);
			series.setPeriod(period);
			series.setValue(value);
			list.add(0, series);
		}
		data.setSeries(rocKey, (GuidesSeries[]) list.toArray(new GuidesSeries[0]));
		return data;
	}

	@Override
	public String getGuideID() {
		return GUIDES_ID;
	}
}
