package allone.wrtc.frame.canvas.guides;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesCalculator;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;

/**
 * An indicator of one line worked out over the last period bars.
 * Bars come newest first; value k belongs to bar k, so there are bars - period values.
 */
public abstract class PeriodLineGuide implements GuidesCalculator {
	public static final String periodKey = "period";

	/** Key (and name) of the line. */
	protected abstract String getLineKey();

	/** The value of bar i, from bars i .. i + period. */
	protected abstract float computeValue(CycleData[] cs, int i, int period);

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
			float value = computeValue(cs, i, period);
			GuidesSeries series = new GuidesSeries(getGuideID());
			series.setName(getLineKey());
			series.setPeriod(period);
			series.setValue(value);
			list.add(0, series);
		}
		data.setSeries(getLineKey(), (GuidesSeries[]) list.toArray(new GuidesSeries[0]));
		return data;
	}
}
