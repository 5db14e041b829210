package allone.wrtc.frame.canvas.guides.dmi;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;

import unnamed.GuideProvider;
import unnamed.GuideResult;

/**
 * Scores +DI crossing -DI upward (100) or downward (-100).
 * Values run newest first; 100 is a buy signal, -100 a sell signal, 0 none.
 */
public class DMIGuideHandler implements GuideProvider {

	@Override
	public String getGuideID() {
		return DmiCalculator.guidesID;
	}

	@Override
	public GuideResult[] buildResults(GuidesData data) {
		if (data == null) {
			return null;
		}
		GuidesSeries[] plus = data.getSeries(DmiCalculator.blankLabelA);
		GuidesSeries[] minus = data.getSeries(DmiCalculator.blankLabelB);
		if (plus == null || minus == null) {
			return null;
		}
		ArrayList<GuideResult> result = new ArrayList<GuideResult>(50);
		for (int i = Math.min(plus.length, minus.length) - 2; i >= 0; i--) {
			double value;
			float now = plus[i].getValue() - minus[i].getValue();
			float before = plus[i + 1].getValue() - minus[i + 1].getValue();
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
