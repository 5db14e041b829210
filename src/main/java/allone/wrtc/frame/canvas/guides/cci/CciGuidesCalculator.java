/*
 * Computes a commodity channel index series from CycleData bars. For each window of period bars,
 * it averages the typical price (high+low+close)/3 and measures the mean absolute deviation from
 * that average. It then scales the first bar's distance from the average by 0.015 times that
 * deviation. The values go into a GuidesData under lookupKey, one per window, ordered so that
 * entry k belongs to the window starting at bar k.
 */
package allone.wrtc.frame.canvas.guides.cci;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesCalculator;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;

public class CciGuidesCalculator implements GuidesCalculator {
	
	static public String displayName = "CCI";
	
	
	public static String lookupKey = "CCI";
	public static final String periodKey = "period";

	@Override
	public GuidesData calculate(HistoryData[] q, GuidesParam param) {
		if ((q == null) || (!(q instanceof CycleData[]))) {
			return null;
		}
		GuidesData data = new GuidesData(param);
		CycleData[] cs = (CycleData[]) q;
		GuidesSeries[] cciline = null;
		ArrayList list = new ArrayList(500);

		// The period is truncated by intValue, so 14.9 gives 14.
		int period = param.getParam(periodKey)
				.intValue();
		// Returns null unless 1 <= period < bar count; for example, period 14 needs at least 15
		// bars.
		if ((period < 1) || (period >= cs.length)) {
			return null;
		}
		CycleData qd = null;
		float MA = 0.0F;
		float AveDev = 0.0F;
		float M = 0.0F;
		float W = 0.0F;
		float CCI = 0.0F;
		float CI = 0.0F;

		// Each window covers cs[i..i+period-1]. Since i runs down from length-1-period to 0, 20
		// bars with period 14 give six values.
		for (int i = cs.length - 1 - period; i >= 0; i--) {
			// The accumulators are declared outside the loop, so they must be reset for each
			// window or they would carry over.
			MA = 0.0F;

			AveDev = 0.0F;
			M = 0.0F;
			W = 0.0F;
			for (int j = i; j < i + period; j++) {
				qd = cs[j];
				CI = qd.getClosePrice();
				MA += (qd.getHighPrice() + qd.getLowPrice() + qd
						.getClosePrice()) / 3.0F;
			}
			// For example, typical prices 100, 102 and 104 with period 3 give MA 102 and AveDev
			// (2+0+2)/3, about 1.33.
			MA /= period;

			for (int j = i; j < i + period; j++) {
				qd = cs[j];
				CI = qd.getClosePrice();
				AveDev += Math.abs((qd.getHighPrice() + qd.getLowPrice() + qd
						.getClosePrice()) / 3.0F - MA);
			}
			AveDev /= period;

			qd = cs[i];
			CI = qd.getClosePrice();
			// The typical price compared with the window average is that of bar i, the window's
			// first bar.
			M = (qd.getHighPrice() + qd.getLowPrice() + qd.getClosePrice()) / 3.0F;

			// For example, M 110, MA 100 and AveDev 10 give 10 / 0.15, about 66.7. If every
			// typical price in the window is equal, AveDev is 0 and CCI is taken as 0.
			CCI = (AveDev == 0.0F) ? 0.0F : (M - MA) / (0.015F * AveDev);

			GuidesSeries series = new GuidesSeries(this.getName());
			series.setName(lookupKey);
			series.setPeriod(period);
			series.setValue(CCI);
			// Prepending while i counts down stores the values in ascending i order.
			list.add(0, series);
		}
		list.trimToSize();
		cciline = (GuidesSeries[]) list.toArray(new GuidesSeries[0]);
		data.setSeries(lookupKey, cciline);

		return data;
	}

	@Override
	public String getGuideID() {
		return displayName;
	}
}
