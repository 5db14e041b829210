package allone.wrtc.frame.canvas.guides.bias;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;

import unnamed.GuideProvider;
import unnamed.GuideResult;

/**
 * Scores BIAS crossing zero: the close moving above (100) or below (-100) its average.
 * Values run newest first; 100 is a buy signal, -100 a sell signal, 0 none.
 */
public class BIASGuideHandler implements GuideProvider {

	@Override
	public String getGuideID() {
		return BIASGuide.GUIDES_ID;
	}

	@Override
	public GuideResult[] buildResults(GuidesData data) {
		if (data == null) {
			return null;
		}
		GuidesSeries[] s = data.getSeries(BIASGuide.biasKey);
		if (s == null) {
			return null;
		}
		ArrayList<GuideResult> result = new ArrayList<GuideResult>(50);
		for (int i = s.length - 2; i >= 0; i--) {
			double value;
			if (s[i].getValue() > 0 && s[i + 1].getValue() <= 0) {
				value = 100;
			} else if (s[i].getValue() < 0 && s[i + 1].getValue() >= 0) {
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
