package allone.wrtc.frame.canvas.guides;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;

import unnamed.GuideProvider;
import unnamed.GuideResult;

/**
 * Scores one line crossing another (or zero) upward (100) or downward (-100).
 * Values run newest first; 100 is a buy signal, -100 a sell signal, 0 none.
 */
public abstract class CrossGuideHandler implements GuideProvider {

	/** Key of the line that crosses. */
	protected abstract String getLineKey();

	/** Key of the line it crosses, or null for the zero line. */
	protected String getCrossedLineKey() {
		return null;
	}

	@Override
	public GuideResult[] buildResults(GuidesData data) {
		if (data == null) {
			return null;
		}
		GuidesSeries[] line = data.getSeries(getLineKey());
		GuidesSeries[] crossed = getCrossedLineKey() == null ? null : data.getSeries(getCrossedLineKey());
		if (line == null || (getCrossedLineKey() != null && crossed == null)) {
			return null;
		}
		int length = crossed == null ? line.length : Math.min(line.length, crossed.length);
		ArrayList<GuideResult> result = new ArrayList<GuideResult>(50);
		for (int i = length - 2; i >= 0; i--) {
			float now = line[i].getValue() - (crossed == null ? 0 : crossed[i].getValue());
			float before = line[i + 1].getValue() - (crossed == null ? 0 : crossed[i + 1].getValue());
			double value;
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
