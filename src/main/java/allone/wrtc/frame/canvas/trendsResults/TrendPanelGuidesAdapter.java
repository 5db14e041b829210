/*
 * Connects guide-line results to a TrendPanel. The requested type comes from layoutOrdinateAreas
 * on the panel's canvas, which must be a TrendResultsCanvas, and each new GuideResult array goes
 * to panel.updateGuidesData.
 */
package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.datastore.guides.GuidesDataType;

import unnamed.GuideResult;
import unnamed.GuidesResultListener;

class TrendPanelGuidesAdapter implements GuidesResultListener{
	final TrendPanel panel;
	TrendPanelGuidesAdapter(TrendPanel panel){
		this.panel = panel;
	}

	@Override
	public GuidesDataType getDataType() {
		//需要返回请求什么样的引导线
		return ((TrendResultsCanvas)panel.canvas).layoutOrdinateAreas();
	}

	@Override
	public void onResultsChanged(GuideResult[] results) {
		panel.updateGuidesData(results);
	}

}
