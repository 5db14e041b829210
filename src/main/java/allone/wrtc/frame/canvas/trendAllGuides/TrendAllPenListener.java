/*
 * Adapter that passes trend results to a TrendAllGuidesPen through setTrendData and exposes that
 * pen's GuideTrendStore as its store. The pen creates it lazily in getListener.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import allone.wrtc.datastore.trendjudge.GuideTrendStore;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.datastore.trendjudge.TrendResultListener;

class TrendAllPenListener implements TrendResultListener {

	final TrendAllGuidesPen owner;

	TrendAllPenListener(TrendAllGuidesPen owner){
		this.owner = owner;
	}

	@Override
	public GuideTrendStore getStore() {
		return owner.trendJudge;
	}

	@Override
	public void onResults(TrendResult[] results) {
		owner.setTrendData(results);
	}

}
