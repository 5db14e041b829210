package allone.wrtc.frame.canvas.guides.ma;

import static allone.wrtc.frame.canvas.guides.cci.CciGuidesCalculatorTest.bar;
import static org.junit.Assert.assertEquals;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;

import org.junit.Test;

/**
 * Moving averages over bars newest first.
 */
public class MADataCalculatorTest {

	@Test
	public void simpleIsPlainMeanAndExponentialIsSmoothed() {
		// Period 2 over closes 14, 10, 10, 10 (newest first). The simple mean of the newest two
		// is 12. The exponential one starts at 10, stays 10, then (2 * 14 + 10) / 3 = 12.67.
		CycleData[] bars = { bar(14), bar(10), bar(10), bar(10) };
		GuidesData data = new MADataCalculator().calculate(bars, periodTwo(MADataCalculator.STYLE_EMA));

		assertEquals(12f, data.getSeries(MADataCalculator.LINE_KEY_1)[0].getValue(), 0.01f);
		assertEquals(12.67f, data.getSeries(MADataCalculator.LINE_KEY_2)[0].getValue(), 0.01f);
	}

	@Test
	public void weightedGivesTheNewestBarTheLargestWeight() {
		// Period 2 over closes 13, 10, 10 (newest first): (2 * 13 + 1 * 10) / 3 = 12.
		GuidesData data = new MADataCalculator().calculate(new CycleData[] { bar(13), bar(10), bar(10) },
				periodTwo(MADataCalculator.STYLE_WMA));

		assertEquals(12f, data.getSeries(MADataCalculator.LINE_KEY_2)[0].getValue(), 0.01f);
	}

	/** All five lines with period 2, in the given style. */
	private static GuidesParam periodTwo(int style) {
		GuidesParam p = new GuidesParam(MADataCalculator.GUIDES_ID);
		p.setParam(MADataCalculator.PERIOD_PARAM_1, 2);
		p.setParam(MADataCalculator.PERIOD_PARAM_2, 2);
		p.setParam(MADataCalculator.PERIOD_PARAM_3, 2);
		p.setParam(MADataCalculator.PERIOD_PARAM_4, 2);
		p.setParam(MADataCalculator.PERIOD_PARAM_5, 2);
		p.setParam(MADataCalculator.STYLE_PARAM, style);
		return p;
	}
}
