package allone.wrtc.frame.canvas.guides.kdj;

import static allone.wrtc.frame.canvas.guides.cci.CciGuidesCalculatorTest.bar;
import static org.junit.Assert.assertEquals;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;

import org.junit.Test;

/**
 * KDJ over bars newest first, where the oldest window has equal highs and lows.
 */
public class KdjFlatWindowTest {

	@Test
	public void flatWindowDoesNotSpoilLaterValues() {
		// N 2: windows of 3 bars. Oldest window {10, 10, 10} is flat and keeps RSV 0, so K = 33.33;
		// then RSV 100 gives K 55.56, and RSV 50 gives K 53.70 for the newest bar.
		CycleData[] bars = { bar(11), bar(12), bar(10), bar(10), bar(10) };
		GuidesData data = new KDJCalculator().calculate(bars, param(2, 3, 3));

		GuidesSeries[] k = data.getSeries(KDJCalculator.kLineKey);
		assertEquals(3, k.length);
		assertEquals(53.70f, k[0].getValue(), 0.01f);
	}

	private static GuidesParam param(int n, int m1, int m2) {
		GuidesParam p = new GuidesParam(KDJCalculator.KDJ_NAME);
		p.setParam(KDJCalculator.PARAM_N, n);
		p.setParam(KDJCalculator.PARAM_M1, m1);
		p.setParam(KDJCalculator.PARAM_M2, m2);
		return p;
	}
}
