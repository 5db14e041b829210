/*
 * Bridges guide-line requests to a TrendGuidesPen: it reports the pen's guidesData as the
 * requested guide type and hands each new GuideResult array to the pen's setGuidesData.
 */
package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.datastore.guides.GuidesDataType;

import unnamed.GuideResult;
import unnamed.GuidesResultListener;

class TrendGuidesAdapter implements GuidesResultListener{
	final TrendGuidesPen pen;
	TrendGuidesAdapter(TrendGuidesPen pen){
		this.pen = pen;
	}

	@Override
	public GuidesDataType getDataType() {
		//需要返回请求什么样的引导线
		return pen.guidesData;
	}

	@Override
	public void onResultsChanged(GuideResult[] result) {
		pen.setGuidesData(result);
	}
	

}
