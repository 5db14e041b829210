package allone.wrtc.frame.canvas.guides.macd;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;

import unnamed.GuideProvider;
import unnamed.GuideResult;

/**
 * Scores DIF crossing DEA upward (100) or downward (-100).
 * Values run newest first; 100 is a buy signal, -100 a sell signal, 0 none.
 */
public class MACDGuideHandler implements GuideProvider {

	@Override
	public String getGuideID() {
		return MACDGuidesCalculator.NAME;
	}

	@Override
	public GuideResult[] buildResults(GuidesData data) {
		if (data == null) {
			return null;
		}
		GuidesSeries[] dif = data.getSeries(MACDGuidesCalculator.DIF_LINE);
		GuidesSeries[] dea = data.getSeries(MACDGuidesCalculator.DEA_LINE);
		if (dif == null || dea == null) {
			return null;
		}
		ArrayList<GuideResult> result = new ArrayList<GuideResult>(50);
		for (int i = Math.min(dif.length, dea.length) - 2; i >= 0; i--) {
			double value;
			float now = dif[i].getValue() - dea[i].getValue();
			float before = dif[i + 1].getValue() - dea[i + 1].getValue();
			if (now > 0 && before <= 0) {
				value = 100;
			} else if (now < 0 && before >= 0) {
				value = -100;
			} else {
				value = 0;
			}
			GuideResult newRet = new GuideResult();
			newRet.setCount(i);
			newRet.setValue(value);
			result.add(0, newRet);
		}
		return result.toArray(new GuideResult[] {});
	}
}
