/*
 * Computes Bollinger-style bands from an array of CycleData bars. For each window of period
 * consecutive closes, the mean becomes the middle band. The upper and lower bands add and subtract
 * width times the population standard deviation. The three series are stored in a GuidesData under
 * the keys MID, UP and LOW, together with the source history, where BollSignalCalculator and
 * BollGuidesPen look them up.
 */
package allone.wrtc.frame.canvas.guides.boll;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesCalculator;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.util.ArrayList;

public class BollGuidesCalculator implements GuidesCalculator {
	public static final String midKey = "MID";
	public static final String upKey = "UP";
	public static final String lowKey = "LOW";
	public static final String periodKey = "period";
	public static final String widthKey = "width";
	public static final String bollKey = "BOLL";

	@Override
	public GuidesData calculate(HistoryData[] q, GuidesParam param) {
		if ((q == null) || (!(q instanceof CycleData[])))
			return null;

		GuidesData result = new GuidesData(param);
		result.setHistory(q);
		CycleData[] datas = (CycleData[]) q;

		new ArrayList(500);
		ArrayList midlist = new ArrayList(500);
		ArrayList uplist = new ArrayList(500);
		ArrayList lowlist = new ArrayList(500);

		// Both parameters are truncated by intValue, so a width of 2.5 puts the bands 2 deviations
		// from the middle.
		int period = param.getParam(periodKey).intValue();
		int width = param.getParam(widthKey).intValue();

		// Returns null unless at least one bar is left over beyond the window; for example, period
		// 20 needs 21 or more bars.
		if ((period < 1) || (period >= datas.length))
			return null;

		float pt = 0.0F;
		float mid = 0.0F;
		float up = 0.0F;
		float low = 0.0F;

		GuidesSeries gs = null;

		// Each i is the first index of a window datas[i..i+period-1]. Since i runs from
		// length-1-period down to 0, there are length-period entries; for example, 25 bars with
		// period 20 give i = 4..0, which is five entries.
		for (int i = datas.length - 1 - period; i >= 0; i--) {
			double sum = 0.0D;
			GuidesSeries gsup = new GuidesSeries("UP");
			GuidesSeries gsmid = new GuidesSeries("MID");
			GuidesSeries gslow = new GuidesSeries("LOW");

			for (int j = i; j < i + period; j++) {
				pt += datas[j].getClosePrice();
			}

			mid = pt / period;
			// pt is declared outside the loop, so it must be cleared here or the next window's
			// mean would include this window's sum.
			pt = 0.0F;

			for (int j = i; j < i + period; j++) {
				sum += Math.pow(datas[j].getClosePrice() - mid, 2.0D);
			}

			// The deviation divides by period, not period-1. For example, closes 1, 2, 3 with
			// period 3 give mid 2, sum 2 and a deviation of about 0.816, so width 2 puts up near
			// 3.63 and low near 0.37.
			up = mid + (float) (width * Math.sqrt(sum / period));
			low = mid - (float) (width * Math.sqrt(sum / period));

			// setName replaces the constructor's name with localized display text, but the series
			// are later looked up by the map keys passed to setSeries.
			gsup.setName(WrtcLangCaptain.getLangItem(WrtcLang.BOOLDataName_UP));
			gsup.setWidth(width);
			gsup.setValue(up);

			gsmid.setName(WrtcLangCaptain.getLangItem(WrtcLang.BOOLDataName_MID));
			gsmid.setWidth(width);
			gsmid.setValue(mid);

			gslow.setName(WrtcLangCaptain.getLangItem(WrtcLang.BOOLDataName_LOW));
			gslow.setWidth(width);
			gslow.setValue(low);

			// Inserting at the front while i counts down leaves position k holding the window that
			// starts at datas[k], so series indexes match bar indexes.
			uplist.add(0, gsup);
			midlist.add(0, gsmid);
			lowlist.add(0, gslow);
		}

		GuidesSeries[] dmid = (GuidesSeries[]) midlist
				.toArray(new GuidesSeries[0]);
		GuidesSeries[] dlow = (GuidesSeries[]) lowlist
				.toArray(new GuidesSeries[0]);
		GuidesSeries[] dup = (GuidesSeries[]) uplist
				.toArray(new GuidesSeries[0]);

		result.setSeries("MID", dmid);
		result.setSeries("LOW", dlow);
		result.setSeries("UP", dup);

		return result;
	}

	@Override
	public String getGuideID() {
		return "BOLL";
	}
}
