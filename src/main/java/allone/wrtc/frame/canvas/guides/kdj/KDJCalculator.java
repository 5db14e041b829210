/*
 * Computes the KDJ indicator from an array of CycleData bars and returns K, D and J series that
 * share the source array's indexing. calculate reads N, M1 and M2 from the parameter object. It
 * walks the bars from high index to low, and for each bar takes the lowest low and highest high
 * over the window from that bar up to N bars later. The raw RSV is smoothed into K, K is smoothed
 * into D, and J is derived from K and D. The running RSV, K and D values carry over from one bar
 * to the next, so the loop order fixes the results.
 */
package allone.wrtc.frame.canvas.guides.kdj;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesCalculator;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.util.LinkedList;

/**
 * <p>
 * KDJ指标计算器
 * </p>
 * <p>
 * 所属包：allone.wrtc.frame.canvas.guides.kdj
 * </p>
 * <p>
 * 类名：KDJCalculator
 * </p>
 *
 */
public class KDJCalculator implements GuidesCalculator {
	/** 指标基础数据 K线键值 */
	public static String kLineKey = "K";

	/** 指标基础数据 D线键值 */
	public static String dLineKey = "D";

	/** 指标基础数据 J线键值 */
	public static String jLineKey = "J";

	public static final String KDJ_NAME = "KDJ";

	public static final String PARAM_N = "N";

	public static final String PARAM_M1 = "M1";

	public static final String PARAM_M2 = "M2";

	/**
	 * 获取指标计算器针对的指标名称<br>
	 */
	@Override
	public String getGuideID() {
		return KDJ_NAME;
	}

	/**
	 * 计算指标数据<br>
	 * 
	 * @see allone.wrtc.datastore.guides.GuidesCalculator#calculate(allone.wrtc.datastore.comm.HistoryData[],
	 *      allone.wrtc.datastore.guides.GuidesParam)
	 */
	@Override
	public GuidesData calculate(HistoryData[] srcData, GuidesParam param) {
		// The instanceof test checks the array's runtime type, so a HistoryData[] that merely
		// holds CycleData elements still returns null.
		if ((srcData == null) || !(srcData instanceof CycleData[])) {
			return null;
		}
		CycleData[] dataPkg = (CycleData[]) srcData;
		GuidesData R = new GuidesData(param);
		/**************************************
		 * KDJ指标参数
		 **************************************/
		int N = param.getParam(KDJCalculator.PARAM_N).intValue();
		int M1 = param.getParam(KDJCalculator.PARAM_M1).intValue();
		int M2 = param.getParam(KDJCalculator.PARAM_M2).intValue();
		LinkedList<GuidesSeries> ll_K = new LinkedList<GuidesSeries>();
		LinkedList<GuidesSeries> ll_D = new LinkedList<GuidesSeries>();
		LinkedList<GuidesSeries> ll_J = new LinkedList<GuidesSeries>();
		CycleData data;
		float tmp_RSV = 0.0f;
		// K and D are seeded at 50 before the first bar. RSV starts at 0, so a flat first window
		// feeds RSV 0 into the smoothing.
		float tmp_K = 50.0f;
		float tmp_D = 50.0f;
		float tmp_J = 0.0f;
		float min;
		float max;
		GuidesSeries series;
		// Bars with fewer than N later bars get no value. With length 20 and N 9, i runs from 10
		// down to 0, giving 11 entries. When length is N or less the loop never runs.
		for (int i = srcData.length - 1 - N; i >= 0; i--) {
			data = (CycleData) srcData[i];
			min = 9999999.0f;
			max = -99999999.0f;
			// 计算当前N周期内的最低价与最高价
			int S_N = (i + N) > (srcData.length - 1) ? (srcData.length - 1) : (i + N);
			for (int m = i; m <= S_N; m++) {
				CycleData dt = dataPkg[m];
				min = Math.min(min, dt.getLowPrice());
				max = Math.max(max, dt.getHighPrice());
			}
			// For example, close 12, low 10 and high 15 give RSV = 100*(12-10)/(15-10) = 40.
			// A flat window (highest high equals lowest low) keeps the previous RSV.
			if (max > min) {
				tmp_RSV = 100.0f * ((data.getClosePrice() - min) / (max - min));
			}
			// With M1 = M2 = 3, RSV 40 and prior K and D of 50: K = (40+100)/3 = 46.67, D =
			// (46.67+100)/3 = 48.89, and J = 140.0-97.78 = 42.22.
			tmp_K = (1.0f * tmp_RSV + (float) (M1 - 1) * tmp_K) / (float) M1;
			tmp_D = (1.0f * tmp_K + (float) (M2 - 1) * tmp_D) / (float) M2;
			tmp_J = 3.0f * tmp_K - 2.0f * tmp_D;
			series = new GuidesSeries(KDJCalculator.kLineKey);
			series.setName(WrtcLangCaptain.getLangItem(WrtcLang.KDJDataName_KLine));
			series.setValue(tmp_K);
			// The loop descends, so addFirst leaves list element j matching source bar j.
			ll_K.addFirst(series);
			series = new GuidesSeries(KDJCalculator.dLineKey);
			series.setName(WrtcLangCaptain.getLangItem(WrtcLang.KDJDataName_DLine));
			series.setValue(tmp_D);
			ll_D.addFirst(series);
			series = new GuidesSeries(KDJCalculator.jLineKey);
			series.setName(WrtcLangCaptain.getLangItem(WrtcLang.KDJDataName_JLine));
			series.setValue(tmp_J);
			ll_J.addFirst(series);
		}
		// 填入指标基础数据
		R.setSeries(KDJCalculator.jLineKey, ll_J.toArray(new GuidesSeries[0]));
		R.setSeries(KDJCalculator.dLineKey, ll_D.toArray(new GuidesSeries[0]));
		R.setSeries(KDJCalculator.kLineKey, ll_K.toArray(new GuidesSeries[0]));
		return R;
	}
}
