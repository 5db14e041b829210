/*
 * Computes the moving-average indicator from the closing prices of CycleData bars. calculate reads
 * five periods and a style from GuidesParam, calls computeMA once per line, and stores each result
 * under the keys MA1 to MA5. The first line is always a simple average; the other four follow the
 * style. Each result array lines up with the bars, which run newest first: element k is computed
 * from the window that starts at bar k, so index 0 matches the newest bar.
 */
package allone.wrtc.frame.canvas.guides.ma;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesCalculator;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.util.LinkedList;

public class MADataCalculator implements GuidesCalculator {
	public static final String SMA_NAME = "SMA";
	public static final String EMA_NAME = "EMA";
	public static final String WMA_NAME = "WMA";
	/**
	 * Style codes that calculate reads from the STYLE_PARAM value; a value matching none of them
	 * makes computeMA return an empty array.
	 */
	public static final int STYLE_SMA = 1;// MA类型的值
	public static final int STYLE_EMA = 2;// EMA类型的值
	public static final int STYLE_WMA = 3;// WMA类型的值

	public static String GUIDES_ID = "MA";
	public static final String PERIOD_PARAM_1 = "period_MA1";
	public static final String PERIOD_PARAM_2 = "period_MA2";
	public static final String PERIOD_PARAM_3 = "period_MA3";
	public static final String PERIOD_PARAM_4 = "period_MA4";
	public static final String PERIOD_PARAM_5 = "period_MA5";
	public static final String STYLE_PARAM = "Style";
	public static final String LINE_KEY_1 = "MA1";
	public static final String LINE_KEY_2 = "MA2";
	public static final String LINE_KEY_3 = "MA3";
	public static final String LINE_KEY_4 = "MA4";
	public static final String LINE_KEY_5 = "MA5";

	public MADataCalculator() {

	}

	/**
	 * ma类型计算
	 * 
	 * @param dataObjs
	 *            历史数据
	 * @param period
	 *            周期
	 * @param type
	 *            方法
	 * @return GuidesSeries[]
	 */
	private GuidesSeries[] computeMA(HistoryData[] dataObjs, int period, int type) {
		LinkedList<GuidesSeries> xx = new LinkedList<GuidesSeries>();
		GuidesSeries ms;
		// The cast only succeeds because calculate, the sole caller of this private method, has
		// already checked that the array is a CycleData[].
		CycleData[] dataArray = (CycleData[]) dataObjs;
		// A period of zero or less, or one not smaller than the bar count, yields null for that
		// line instead of an array.
		if (period < 1 || period >= dataArray.length) {
			return null;// 传入的参数不正确
		}
		float totalClose = 0;
		float dataValue = 0;
		if (type == STYLE_EMA) {
			// The EMA is seeded with the close of the last bar in the array and then smoothed
			// toward index 0, weighting each new close by 2/(period+1). For example, period 3 with
			// a previous value of 10 and a close of 14 gives (28 + 20) / 4 = 12.
			totalClose = dataArray[dataArray.length - 1].getClosePrice();
			// Starting at length - period - 1 gives every style length - period values: 10 bars
			// and period 3 run i from 6 down to 0, which is seven values.
			for (int i = dataArray.length - 2 - period + 1; i >= 0; i--) {
				// 以收盘价做平滑
				dataValue = (2.0F * dataArray[i].getClosePrice() + (period - 1) * totalClose) / (period + 1);
				totalClose = dataValue;
				ms = new GuidesSeries(EMA_NAME);
				ms.setName(WrtcLangCaptain.getLangItem(WrtcLang.MADataName_EMA + "  " + period));
				ms.setPeriod(period);
				ms.setValue(dataValue);
				// Walking i downward while inserting at the front leaves the list ordered by i, so
				// element k belongs to bar k.
				xx.addFirst(ms);
			}
		} else if (type == STYLE_SMA) {

			for (int i = dataArray.length - 2 - period + 1; i >= 0; i--) {
				totalClose = 0;
				// The window covers bars i to i + period - 1; for example, period 3 at i = 2 sums
				// bars 2, 3 and 4.
				for (int j = i; j < (i + period); j++) {
					totalClose = totalClose + dataArray[j].getClosePrice();
				}
				dataValue = totalClose / period;
				ms = new GuidesSeries(SMA_NAME);
				ms.setName(WrtcLangCaptain.getLangItem(WrtcLang.MADataName_SMA + "  " + period));
				ms.setPeriod(period);
				ms.setValue(dataValue);
				xx.addFirst(ms);
			}
		} else if (type == STYLE_WMA) {

			for (int i = dataArray.length - 2 - period + 1; i >= 0; i--) {
				totalClose = 0;
				// Bars run newest first, so weights run period..1 and newer bars count more. For
				// period 3 the weights are 3, 2, 1 and sum is 6.
				int multiplier = period;
				int sum = 0;
				for (int j = i; j < (i + period); j++) {
					totalClose = totalClose + dataArray[j].getClosePrice() * multiplier;
					sum = sum + multiplier;
					multiplier--;
				}
				// sum equals period(period+1)/2. Closes 10, 20 and 30 at bars i, i+1 and i+2 give
				// (30 + 40 + 30) / 6 ≈ 16.67.
				dataValue = totalClose / sum;
				ms = new GuidesSeries(WMA_NAME);
				ms.setName(WrtcLangCaptain.getLangItem(WrtcLang.MADataName_WMA + "  " + period));
				ms.setPeriod(period);
				ms.setValue(dataValue);
				xx.addFirst(ms);
			}
		}
		// An unknown style skips every branch and returns an empty array, not null.
		return xx.toArray(new GuidesSeries[0]);
	}

	/**
	 * 计算五条MA线
	 */
	@Override
	public GuidesData calculate(HistoryData[] historyDatas, GuidesParam param) {
		// Anything other than a non-null CycleData[] yields no result at all.
		if (historyDatas == null || historyDatas instanceof CycleData[] == false) {
			return null;
		}
		GuidesData data = new GuidesData(param);
		int guidesType = param.getParam(STYLE_PARAM).intValue();
		// The first series always uses STYLE_SMA and ignores the style parameter that the other
		// four series use.
		GuidesSeries[] ma1 = computeMA(historyDatas, param.getParam(PERIOD_PARAM_1).intValue(), STYLE_SMA);
		GuidesSeries[] ma2 = computeMA(historyDatas, param.getParam(PERIOD_PARAM_2).intValue(), guidesType);
		GuidesSeries[] ma3 = computeMA(historyDatas, param.getParam(PERIOD_PARAM_3).intValue(), guidesType);
		GuidesSeries[] ma4 = computeMA(historyDatas, param.getParam(PERIOD_PARAM_4).intValue(), guidesType);
		GuidesSeries[] ma5 = computeMA(historyDatas, param.getParam(PERIOD_PARAM_5).intValue(), guidesType);
		// A series may be null when its period is out of range; the null is stored as is under its
		// key.
		data.setSeries(LINE_KEY_1, ma1);
		data.setSeries(LINE_KEY_2, ma2);
		data.setSeries(LINE_KEY_3, ma3);
		data.setSeries(LINE_KEY_4, ma4);
		data.setSeries(LINE_KEY_5, ma5);
		return data;
	}

	@Override
	public String getGuideID() {
		return GUIDES_ID;
	}

}
