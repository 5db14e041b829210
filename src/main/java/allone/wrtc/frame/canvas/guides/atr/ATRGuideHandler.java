/*
 * Scores each ATR value against the next one in the series: lower gives -100, higher gives 100 and
 * equal gives 0. A series of n values yields n-1 results in ascending count order, and none when n
 * is below 2; null data gives null.
 */
package allone.wrtc.frame.canvas.guides.atr;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;

import unnamed.GuideProvider;
import unnamed.GuideResult;

public class ATRGuideHandler implements GuideProvider{

	@Override
	public String getGuideID() {
		return ATRGuide.GUIDES_ID;
	}

	@Override
	public GuideResult[] buildResults(GuidesData data) {
		if(data!=null){
			ArrayList<GuideResult> result = new ArrayList<GuideResult>();
			GuidesSeries[] series = data.getSeries(ATRGuide.GUIDES_NAME);
			double value = 0;
			//推荐算法
			for(int i=series.length-2;i>=0;i--){
				
				if(series[i].getValue()<series[i+1].getValue()){
					value = -100;
				}else if(series[i].getValue()>series[i+1].getValue()){
					value = 100;
				}else{
					value = 0;
				}
				
				GuideResult newRet = new GuideResult();
				newRet.setCount(i);
				newRet.setValue(value);
				result.add(0, newRet);
			}
			
			return result.toArray(new GuideResult[]{});
		}else{
			return null;
		}
	}

}
