/*
 * Computes the OSMA histogram: two exponential averages of close prices over the lower and upper
 * periods, their difference as a MACD line, and that line minus its simple average over the signal
 * period. The last array element is the seed, and values run toward index 0, so the output has one
 * GuidesSeries per bar in the input's index order. Returns null for a null or non-CycleData array,
 * or for any period outside 1 to length minus 1.
 */
package allone.wrtc.frame.canvas.guides.osma;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesCalculator;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.util.ArrayList;
import java.util.List;

/**
 * OSMA副图指标数据计算
 */
public class OsmaGuidesCalculator implements GuidesCalculator {
	public static final String indicatorKey = "OSMA";
	public static final String indicatorAlias = "OSMA";
	
	public static final String lowerPeriodKey = "LowerPeriod";

	public static final String upperPeriodKey = "UpperPeriod";

	public static final String signalPeriodKey = "SignalPeriod";

	@Override
	public GuidesData calculate(HistoryData[] headDatas, GuidesParam param) {
		if (headDatas == null || !(headDatas instanceof CycleData[])) {
			return null;
		}

		List<GuidesSeries> list = new ArrayList<GuidesSeries>(50);
		List<Float> macdList = new ArrayList<Float>(50);

		GuidesData data = new GuidesData(param);

		CycleData[] rs = (CycleData[]) headDatas;

		int LowerPeriod = param.getParam(lowerPeriodKey).intValue();
		int UpperPeriod = param.getParam(upperPeriodKey).intValue();
		int SignalPeriod = param.getParam(signalPeriodKey).intValue();

		if (!(LowerPeriod < 1 || LowerPeriod >= rs.length || UpperPeriod < 1
				|| UpperPeriod >= rs.length || SignalPeriod < 1 || SignalPeriod >= rs.length)) {
			float emaL = 0;
			float emaU = 0;
			float macdL = 0;
			float macdU = 0;
			float sm = 0;
			float osma = 0;

			GuidesSeries osma_L_Series = new GuidesSeries(indicatorKey);
			osma_L_Series.setName(WrtcLangCaptain.getLangItem(WrtcLang.OSMADataName));
			osma_L_Series.setPeriod(SignalPeriod);
			osma_L_Series.setValue(0f);
			// Entry for the seed bar; prepending with add(0, ...) throughout keeps list and
			// macdList indexed like rs.
			list.add(0, osma_L_Series);
			macdList.add(0, (float) 0);

			CycleData rd = rs[rs.length - 1];
			emaL = rd.getClosePrice();
			emaU = rd.getClosePrice();

			for (int i = rs.length - 2; i >= 0; --i) {
				rd = rs[i];
				// EMA step new = (old*(N-1) + 2*close)/(N+1); with N 12, old 10 and close 13 this
				// is (110 + 26)/13 ≈ 10.46.
				macdL = emaL * (LowerPeriod - 1) + 2 * (rd.getClosePrice());
				macdU = emaU * (UpperPeriod - 1) + 2 * (rd.getClosePrice());
				emaL = macdL / (LowerPeriod + 1);
				emaU = macdU / (UpperPeriod + 1);
				// Rounds the MACD difference to six decimals, so 0.12345678 becomes 0.123457.
				osma = Math.round((emaL - emaU) * 1000000) / (float) 1000000;
				// The SignalPeriod-1 bars right after the seed keep the raw MACD difference,
				// having no full signal window; for 30 bars and period 9 that is i from 28 down to
				// 21.
				if (i > rs.length - SignalPeriod - 1) {
					osma_L_Series = new GuidesSeries(indicatorKey);
					osma_L_Series.setName(WrtcLangCaptain.getLangItem(WrtcLang.OSMADataName));
					osma_L_Series.setPeriod(SignalPeriod);
					osma_L_Series.setValue(osma);
					list.add(0, osma_L_Series);
				}
				macdList.add(0, osma);
			}

			// 柱值 = MACD - 信号线(MACD在SignalPeriod内的简单均值)
			for (int i = macdList.size() - SignalPeriod - 1; i >= 0; --i) {
				sm = 0;
				osma = 0;
				osma = macdList.get(i);
				for (int j = i; j < i + SignalPeriod; ++j) {
					sm += macdList.get(j);
				}
				sm = sm / SignalPeriod;
				osma = osma - sm;
				osma_L_Series = new GuidesSeries(indicatorKey);
				osma_L_Series.setName(WrtcLangCaptain.getLangItem(WrtcLang.OSMADataName));
				osma_L_Series.setPeriod(SignalPeriod);
				osma_L_Series.setValue(osma);
				list.add(0, osma_L_Series);
			}

			data.setSeries(indicatorKey, list
					.toArray(new GuidesSeries[0]));

			return data;
		} else {
			return null;
		}

	}

	@Override
	public String getGuideID() {
		return indicatorKey;
	}

}
