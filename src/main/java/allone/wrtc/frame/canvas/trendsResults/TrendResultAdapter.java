/*
 * Links a TrendGuidesPen to trend result delivery. Results go to setTrendResults, which marks the
 * pen dirty, and getStore returns the pen's own resultParam, the same store that applyTrendParam
 * fills.
 */
package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.datastore.trendjudge.GuideTrendStore;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.datastore.trendjudge.TrendResultListener;

class TrendResultAdapter implements TrendResultListener {
	final TrendGuidesPen pen;
	TrendResultAdapter(TrendGuidesPen pen){
		this.pen = pen;
	}

	@Override
	public void onResults(TrendResult[] result) {
		pen.setTrendResults(result);
	}

	@Override
	public GuideTrendStore getStore() {
		return pen.resultParam;
	}
}
