/*
 * Turns KDJ series into one trading signal per bar: -100, 100 or 0. Each bar is tested against
 * overbought and oversold levels of K, D and J, then against a K/D crossover relative to the
 * next-higher index. The first test that matches decides the signal. Results carry their bar index
 * and come out in ascending index order.
 */
package allone.wrtc.frame.canvas.guides.kdj;

import java.util.ArrayList;
import java.util.List;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesSeries;
import unnamed.GuideProvider;
import unnamed.GuideResult;

/**
 * <p>
 * KDJ指标交易指令信号转换器
 * </p>
 * <p>
 * 所属包：allone.wrtc.frame.canvas.guides.kdj
 * </p>
 * <p>
 * 类名：KDJSignalGenerator
 * </p>
 *
 */
public class KDJSignalGenerator implements GuideProvider {
	/**
	 * 根据基础数据集合计算交易信号集合
	 * 
	 * @param data
	 *            基础数据
	 */
	@Override
	public GuideResult[] buildResults(GuidesData data) {
		GuideResult[] R = null;
		if (data != null) {
			List<GuideResult> list = new ArrayList<GuideResult>(50);
			GuidesSeries[] K_data = null;
			GuidesSeries[] D_data = null;
			GuidesSeries[] J_data = null;
			K_data = data.getSeries(KDJCalculator.kLineKey);
			D_data = data.getSeries(KDJCalculator.dLineKey);
			J_data = data.getSeries(KDJCalculator.jLineKey);
			double signal = 0.0d;
			// Starting at length-2 keeps i+1 valid for the crossover test, so the last index gets
			// no signal. A series of length 0 or 1 yields an empty array.
			int count = K_data.length - 2;
			for (int i = count; i >= 0; i--) {
				// The tests run in order and the first match wins. For example, K 95 with D 15
				// gives -100, because K is checked first.
				if (K_data[i].getValue() > 90.0d) {
					signal = -100.0d;
				} else if (K_data[i].getValue() < 10.0d) {
					signal = 100.0d;
				} else if (D_data[i].getValue() > 80.0d) {
					signal = -100.0d;
				} else if (D_data[i].getValue() < 20.0d) {
					signal = 100.0d;
				} else if (J_data[i].getValue() > 100.0d) {
					signal = -100.0d;
				} else if (J_data[i].getValue() < 0.0d) {
					signal = 100.0d;
				} else if ((K_data[i + 1].getValue() < D_data[i + 1].getValue()) && (K_data[i].getValue() > D_data[i].getValue())) {
					signal = 100.0d;
				} else if ((K_data[i + 1].getValue() > D_data[i + 1].getValue()) && (K_data[i].getValue() < D_data[i].getValue())) {
					signal = -100.0d;
				} else {
					signal = 0.0d;
				}
				GuideResult guideResult = new GuideResult();
				guideResult.setCount(i);
				guideResult.setValue(signal);
				// Inserting at the front while i descends leaves result j holding count j.
				list.add(0, guideResult);
			}
			R = list.toArray(new GuideResult[0]);
		}
		return R;
	}

	/**
	 * 获取该指标交易指令转换器的英文唯一标识 等同于对应指标的getGuidesTag()<br>
	 */
	@Override
	public String getGuideID() {
		return KDJCalculator.KDJ_NAME;
	}
}
