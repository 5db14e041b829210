package allone.wrtc.frame.canvas.guides.mtm;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesCalculator;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;

/**
 * MTM (momentum): C - C[period bars ago].
 * Bars come newest first; value k belongs to bar k, so there are bars - period values.
 */
public class MTMGuide implements GuidesCalculator {
	public static final String GUIDES_ID = "MTM";
	public static final String mtmKey = "MTM";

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
			float value = cs[i].getClosePrice() - cs[i + period].getClosePrice();
			GuidesSeries series = new GuidesSeries(GUIDES_ID);
			series.setName(mtmKey);
			series.setPeriod(period);
			series.setValue(value);
			list.add(0, series);
		}
		data.setSeries(mtmKey, (GuidesSeries[]) list.toArray(new GuidesSeries[0]));
		return data;
	}

	@Override
	public String getGuideID() {
		return GUIDES_ID;
	}
}
