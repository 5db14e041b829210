package allone.wrtc.frame.canvas.guides.psy;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesCalculator;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;

/**
 * PSY (psychological line): share of the last period bars that closed above the bar before, * 100.
 * Bars come newest first; value k belongs to bar k, so there are bars - period values.
 */
public class PSYGuide implements GuidesCalculator {
	public static final String GUIDES_ID = "PSY";
	public static final String psyKey = "PSY";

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
			int up = 0;
			for (int j = i; j < i + period; j++) {
				if (cs[j].getClosePrice() > cs[j + 1].getClosePrice()) {
					up++;
				}
			}
			float value = up * 100F / period;
			GuidesSeries series = new GuidesSeries(GUIDES_ID);
			series.setName(psyKey);
			series.setPeriod(period);
			series.setValue(value);
			list.add(0, series);
		}
		data.setSeries(psyKey, (GuidesSeries[]) list.toArray(new GuidesSeries[0]));
		return data;
	}

	@Override
	public String getGuideID() {
		return GUIDES_ID;
	}
}
