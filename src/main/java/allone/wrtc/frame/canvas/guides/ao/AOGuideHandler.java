/*
 * Turns the "AO" series of a GuidesData into one score per run of three consecutive values, or
 * returns null when no data is given. Results are inserted at the front, so the array runs in
 * ascending count order, and a series with fewer than three values gives an empty array.
 */
package allone.wrtc.frame.canvas.guides.ao;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;

import unnamed.GuideProvider;
import unnamed.GuideResult;

public class AOGuideHandler implements GuideProvider{

	@Override
	public String getGuideID() {
		return "AO";
	}

	@Override
	public GuideResult[] buildResults(GuidesData data) {
		if(data!=null){
			ArrayList<GuideResult> result = new ArrayList<GuideResult>(50);
			GuidesSeries[] series = data.getSeries("AO");
			double value = 0;
			//推荐算法
			for(int i=series.length-3;i>=0;i--){
				
				// The checks run in order: a peak in the middle value scores -100 and a trough
				// scores 100. Only when there is neither, a sign change from i to i+1 scores 60
				// (positive to negative) or -60.
				if(series[i].getValue()<series[i+1].getValue()&&series[i+1].getValue()>series[i+2].getValue()){
					value = -100;
				}else if(series[i].getValue()>series[i+1].getValue()&&series[i+1].getValue()<series[i+2].getValue()){
					value = 100;
				}else if(series[i].getValue()>0&&series[i+1].getValue()<0){
					value = 60;
				}else if(series[i].getValue()<0&&series[i+1].getValue()>0){
					value = -60;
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
