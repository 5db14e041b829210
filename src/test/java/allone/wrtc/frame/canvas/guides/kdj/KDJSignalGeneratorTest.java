package allone.wrtc.frame.canvas.guides.kdj;

import static org.junit.Assert.assertEquals;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;

import org.junit.Test;

import unnamed.GuideResult;

/**
 * KDJ signals over values newest first: +100 buy, -100 sell, as the J rules and the crosses give.
 */
public class KDJSignalGeneratorTest {

	@Test
	public void overboughtSellsAndOversoldBuys() {
		// newest bar overbought (K 95, D 85), the one before oversold (K 5, D 15), the oldest neutral
		GuidesData data = new GuidesData(new GuidesParam(KDJCalculator.KDJ_NAME));
		data.setSeries(KDJCalculator.kLineKey, series(95, 5, 50));
		data.setSeries(KDJCalculator.dLineKey, series(85, 15, 50));
		data.setSeries(KDJCalculator.jLineKey, series(115, -15, 50));

		GuideResult[] r = new KDJSignalGenerator().buildResults(data);

		assertEquals(-100d, r[0].getValue(), 0d);
		assertEquals(100d, r[1].getValue(), 0d);
	}

	private static GuidesSeries[] series(float newest, float before, float oldest) {
		float[] v = { newest, before, oldest };
		GuidesSeries[] s = new GuidesSeries[v.length];
		for (int i = 0; i < v.length; i++) {
			s[i] = new GuidesSeries(KDJCalculator.KDJ_NAME);
			s[i].setValue(v[i]);
		}
		return s;
	}
}
