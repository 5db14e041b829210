package allone.wrtc.frame.canvas.guides.cci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;

import org.junit.Test;

import unnamed.GuideResult;

/**
 * CCI = (typical price - its moving average) / (0.015 * mean deviation), bars newest first.
 */
public class CciGuidesCalculatorTest {

	@Test
	public void computesCciOfKnownBars() {
		// typical prices, newest first: 13, 10, 7, 8 -> window {13, 10, 7}: MA 10, mean deviation 2
		CycleData[] bars = { bar(13), bar(10), bar(7), bar(8) };
		GuidesData data = new CciGuidesCalculator().calculate(bars, param(3));

		GuidesSeries[] cci = data.getSeries(CciGuidesCalculator.lookupKey);
		assertEquals(1, cci.length);
		assertEquals(100f, cci[0].getValue(), 0.01f);
	}

	@Test
	public void flatWindowGivesZero() {
		// equal typical prices: mean deviation 0, so CCI is 0 instead of 0/0
		CycleData[] bars = { bar(10), bar(10), bar(10), bar(10) };
		GuidesData data = new CciGuidesCalculator().calculate(bars, param(3));

		assertEquals(0f, data.getSeries(CciGuidesCalculator.lookupKey)[0].getValue(), 0.01f);
	}

	@Test
	public void tooFewBarsGiveNoData() {
		CycleData[] bars = { bar(13), bar(10), bar(7) };
		assertNull(new CciGuidesCalculator().calculate(bars, param(3)));
	}

	@Test
	public void steadyRiseInsideTheBandGivesNoSignal() {
		// CCI newest first: 40, 20, 50 is a trough (100 at bar 1); 60, 40, 20 is neither a peak
		// nor a trough, so bar 0 gets no signal rather than bar 1's.
		GuidesData data = new GuidesData(param(3));
		data.setSeries(CciGuidesCalculator.lookupKey, new GuidesSeries[] { cci(60), cci(40), cci(20), cci(50) });
		GuideResult[] r = new CciCalculator().buildResults(data);

		assertEquals(100.0, r[1].getValue(), 0.0);
		assertEquals(0.0, r[0].getValue(), 0.0);
	}

	private static GuidesSeries cci(float v) {
		GuidesSeries s = new GuidesSeries("CCI");
		s.setValue(v);
		return s;
	}

	private static GuidesParam param(int period) {
		GuidesParam p = new GuidesParam("CCI");
		p.setParam(CciGuidesCalculator.periodKey, period);
		return p;
	}

	/** A bar whose open, high, low and close are all the given price. */
	public static CycleData bar(float price) {
		CycleData d = new CycleData("EURUSD", 0L, "2020-01-01", 0);
		d.setOpenPrice(price);
		d.setHighPrice(price);
		d.setLowPrice(price);
		d.setClosePrice(price);
		return d;
	}
}
