/*
 * Turns each PSY value into a score: above 75 gives -100, below 25 gives 100, and anything else
 * gives 0. Each result keeps its series index as its count.
 */
package allone.wrtc.frame.canvas.guides.psy;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;

import unnamed.GuideProvider;
import unnamed.GuideResult;

/**
 * Scores PSY: above 75 overbought (-100), below 25 oversold (100).
 * Values run newest first; 100 is a buy signal, -100 a sell signal, 0 none.
 */
public class PSYGuideHandler implements GuideProvider {

	@Override
	public String getGuideID() {
		return PSYGuide.GUIDES_ID;
	}

	@Override
	public GuideResult[] buildResults(GuidesData data) {
		// Returns null, not an empty array, when there is no data or no PSY series.
		if (data == null) {
			return null;
		}
		GuidesSeries[] s = data.getSeries(PSYGuide.psyKey);
		if (s == null) {
			return null;
		}
		ArrayList<GuideResult> result = new ArrayList<GuideResult>(50);
		// The loop walks from the last index down and inserts each result at the front, so the
		// output keeps series order and result k belongs to value k.
		for (int i = s.length - 1; i >= 0; i--) {
			double value;
			// Both bounds are strict, so a value of exactly 75 or exactly 25 scores 0.
			if (s[i].getValue() > 75) {
				value = -100;
			} else if (s[i].getValue() < 25) {
				value = 100;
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
