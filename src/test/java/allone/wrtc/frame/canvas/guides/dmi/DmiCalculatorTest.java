package allone.wrtc.frame.canvas.guides.dmi;

import static allone.wrtc.frame.canvas.guides.cci.CciGuidesCalculatorTest.bar;
import static org.junit.Assert.assertEquals;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;

import org.junit.Test;

/**
 * DMI over bars newest first, where the oldest bars do not move at all.
 */
public class DmiCalculatorTest {

	@Test
	public void flatBarsDoNotSpoilNewerValues() {
		// Period 2. The oldest window has no true range, so its +DI, -DI and DX are 0; the two
		// newer windows rise only, with DX 100. ADX starts at (0 + 100) / 2 = 50 and smooths to
		// (50 + 100) / 2 = 75, so ADXR is (75 + 50) / 2 = 62.5.
		CycleData[] bars = { bar(12), bar(11), bar(10), bar(10), bar(10) };
		GuidesParam p = new GuidesParam(DmiCalculator.guidesID);
		p.setParam(DmiCalculator.PERIOD_PARAM, 2);
		GuidesData data = new DmiCalculator().calculate(bars, p);

		GuidesSeries[] adxr = data.getSeries(DmiCalculator.blankLabelD);
		assertEquals(1, adxr.length);
		assertEquals(62.5f, adxr[0].getValue(), 0.001f);
	}
}
