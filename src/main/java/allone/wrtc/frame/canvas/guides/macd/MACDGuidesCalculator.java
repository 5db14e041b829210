/*
 * Computes MACD indicator series from cycle close prices. It walks the prices from the last array
 * element toward index 0, updating a fast and a slow exponential average. It takes their rounded
 * difference as DIF, smooths DIF into DEA, and takes DIF minus DEA as the MACD value. Each step
 * prepends one GuidesSeries entry per line, so after the walk slot k of every output array lines
 * up with cycleData[k], and the three arrays are stored under DIF, DEA and MACD_MACD.
 */
package allone.wrtc.frame.canvas.guides.macd;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesCalculator;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.util.LinkedList;

public class MACDGuidesCalculator implements GuidesCalculator {
	public static final String NAME = "MACD";

	public static final String DIF_LINE = "DIF";

	public static final String DEA_LINE = "DEA";

	public static final String MACD_LINE = "MACD_MACD";

	/**
	 * Parameter keys. calculate reads the same strings as literals, so the two must stay in step.
	 */
	public static final String LOWER_PERIOD = "LowerPeriod";

	public static final String UPPER_PERIOD = "UpperPeriod";

	public static final String SIGNAL_PERIOD = "SignalPeriod";

	@Override
	public GuidesData calculate(HistoryData[] data, GuidesParam initParam) {
		// Only arrays whose runtime type is CycleData[] are accepted; any other HistoryData[]
		// gives null.
		if (data != null && (data instanceof CycleData[])) {
			LinkedList difs = new LinkedList();
			LinkedList deas = new LinkedList();
			LinkedList macds = new LinkedList();
			GuidesSeries difData = null;
			GuidesSeries deaData = null;
			GuidesSeries macdData = null;
			GuidesData guidesData = new GuidesData(initParam);
			CycleData[] cycleData = (CycleData[]) data;

			int lowerPeriod = initParam.getParam("LowerPeriod").intValue();
			int upperPeriod = initParam.getParam("UpperPeriod").intValue();
			int signalPeriod = initParam.getParam("SignalPeriod").intValue();

			// Every period must be at least 1 and below the number of cycles, otherwise the result
			// is null; for example, 30 cycles allow periods up to 29.
			if ((lowerPeriod < 1) || (lowerPeriod >= cycleData.length)
					|| (upperPeriod < 1) || (upperPeriod >= cycleData.length)
					|| (signalPeriod < 1) || (signalPeriod >= cycleData.length)) {
				return null;
			}
			float dif = 0;
			float dea = 0;
			float macd = 0;
			float temp = 0;

			float lowerEMA = 0;
			float upperEMA = 0;
			float begin = 0;

			// The last slot holds an all-zero entry aligned with cycleData[length - 1], whose
			// close only seeds the averages.
			difData = new GuidesSeries(MACDGuidesCalculator.DIF_LINE);
			difData.setName(WrtcLangCaptain.getLangItem(WrtcLang.MACDDataName_DIF));
			difData.setPeriod(lowerPeriod);
			difData.setValue(dif);
			difs.addFirst(difData);

			deaData = new GuidesSeries(MACDGuidesCalculator.DEA_LINE);
			deaData.setName(WrtcLangCaptain.getLangItem(WrtcLang.MACDDataName_DEA));
			deaData.setPeriod(upperPeriod);
			deaData.setValue(dea);
			deas.addFirst(deaData);

			macdData = new GuidesSeries(MACDGuidesCalculator.MACD_LINE);
			macdData.setName(WrtcLangCaptain.getLangItem(WrtcLang.MACDDataName_MACD));
			macdData.setPeriod(signalPeriod);
			macdData.setValue(macd);
			macds.addFirst(macdData);

			// Both averages start at this close rather than at zero, so the first update blends
			// from a real price.
			begin = cycleData[cycleData.length - 1].getClosePrice();
			lowerEMA = begin;
			upperEMA = begin;

			int i = cycleData.length - 2;

			for (; i >= 0; i--) {
				begin = cycleData[i].getClosePrice();

				// EMA step with weight 2 / (n + 1). For example, period 12, previous value 10 and
				// close 13 give (26 + 11 * 10) / 13 = 136 / 13, about 10.4615.
				lowerEMA = (2 * begin + (lowerPeriod - 1) * lowerEMA)
						/ (lowerPeriod + 1);
				upperEMA = (2 * begin + (upperPeriod - 1) * upperEMA)
						/ (upperPeriod + 1);

				temp = lowerEMA - upperEMA;
				// DIF is rounded to six decimals: 0.12345678 becomes 123457 before the division,
				// then 0.123457.
				temp = Math.round(temp * 1000000);
				dif = temp / 1000000;
				// DEA starts at 0, so early DEA values are pulled toward zero.
				dea = (2 * dif + (signalPeriod - 1) * dea) / (signalPeriod + 1);

				macd = dif - dea;

				// New series objects are made at each step, and addFirst puts each one ahead of
				// all earlier entries.
				difData = new GuidesSeries(MACDGuidesCalculator.DIF_LINE);
				difData.setName(WrtcLangCaptain.getLangItem(WrtcLang.MACDDataName_DIF));
				difData.setPeriod(lowerPeriod);
				difData.setValue(dif);
				difs.addFirst(difData);

				deaData = new GuidesSeries(MACDGuidesCalculator.DEA_LINE);
				deaData.setName(WrtcLangCaptain.getLangItem(WrtcLang.MACDDataName_DEA));
				deaData.setPeriod(upperPeriod);
				deaData.setValue(dea);
				deas.addFirst(deaData);

				macdData = new GuidesSeries(MACDGuidesCalculator.MACD_LINE);
				macdData.setName(WrtcLangCaptain.getLangItem(WrtcLang.MACDDataName_MACD));
				macdData.setPeriod(signalPeriod);
				macdData.setValue(macd);
				macds.addFirst(macdData);
			}

			// Each array ends up with cycleData.length entries.
			guidesData.setSeries(MACDGuidesCalculator.DIF_LINE,
					(GuidesSeries[]) difs.toArray(new GuidesSeries[0]));

			guidesData.setSeries(MACDGuidesCalculator.DEA_LINE,
					(GuidesSeries[]) deas.toArray(new GuidesSeries[0]));

			guidesData.setSeries(MACDGuidesCalculator.MACD_LINE,
					(GuidesSeries[]) macds.toArray(new GuidesSeries[0]));

			return guidesData;
		} else {
			return null;
		}
	}

	/**
	 * NAME serves as the guide ID.
	 */
	@Override
	public String getGuideID() {
		return MACDGuidesCalculator.NAME;
	}
}
