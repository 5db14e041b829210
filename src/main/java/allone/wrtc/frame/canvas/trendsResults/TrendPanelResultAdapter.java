/*
 * Forwards trend results to a TrendPanel's updataTrendResult. It finds the trend parameter store
 * by walking from the panel's canvas, cast to TrendResultsCanvas, through updateCanvasSize() and
 * getPen() to that pen's getResultParam().
 */
package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.datastore.trendjudge.GuideTrendStore;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.datastore.trendjudge.TrendResultListener;

class TrendPanelResultAdapter implements TrendResultListener {
	final TrendPanel panel;
	TrendPanelResultAdapter(TrendPanel panel){
		this.panel = panel;
	}

	@Override
	public void onResults(TrendResult [] results) {
		panel.updataTrendResult(results);
	}

	@Override
	public GuideTrendStore getStore() {
		return ((TrendResultsCanvas)panel.canvas).updateCanvasSize().getPen().getResultParam();
	}

}
