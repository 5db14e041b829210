package allone.wrtc.frame.canvas.guides.wr;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesCalculator;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;

/**
 * WR (Williams %R): (highest high - C) / (highest high - lowest low) * 100 over period bars.
 * Bars come newest first; value k belongs to bar k, so there are bars - period values.
 */
public class WRGuide implements GuidesCalculator {
	public static final String GUIDES_ID = "WR";
	public static final String wrKey = "WR";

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
			float high = cs[i].getHighPrice();
			float low = cs[i].getLowPrice();
			for (int j = i + 1; j < i + period; j++) {
				high = Math.max(high, cs[j].getHighPrice());
				low = Math.min(low, cs[j].getLowPrice());
			}
			float value = high == low ? 0 : (high - cs[i].getClosePrice()) / (high - low) * 100F;
			GuidesSeries series = new GuidesSeries(GUIDES_ID);
			series.setName(wrKey);
			series.setPeriod(period);
			series.setValue(value);
			list.add(0, series);
		}
		data.setSeries(wrKey, (GuidesSeries[]) list.toArray(new GuidesSeries[0]));
		return data;
	}

	@Override
	public String getGuideID() {
		return GUIDES_ID;
	}
}
