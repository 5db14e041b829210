/*
 * Turns the SAR series in a GuidesData into one GuideResult per entry. Each result's count equals
 * its array index. Its value marks a trend change against the following entry, as the class
 * comment describes.
 */
package allone.wrtc.frame.canvas.guides.sar;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;

import unnamed.GuideProvider;
import unnamed.GuideResult;

  /**
   * 最后一项：趋势向上时char值为 0（X0），否则为 100（X100）
	 * 其余各项：后一项向上而本项向下时为 100，后一项向下而本项向上时为 -100
	 * 默认对应char值为0（X0）
   */
public class SARLineBuilder implements GuideProvider{
	
	@Override
	public GuideResult[] buildResults(GuidesData guidesData) {
		 
		// A null GuidesData yields null. The series must be non-empty, because its last entry is
		// read unconditionally.
		if(null != guidesData){
			ArrayList<GuideResult> list = new ArrayList<GuideResult>();
			GuidesSeries[] sers = guidesData.getSeries(SARCalculator.INDICATOR_NAME);
			HistoryData[] datas = guidesData.getHistory();
			GuideResult result = new GuideResult();
			double value = 0d;
			if (sers[sers.length - 1].isUpTrend()) {
				value = 0; //char值为0（X0）
			} else {
        value = 100; //char值为100（X100）
			}
			result.setCount(sers.length - 1);
			result.setValue(value);
			list.add(0, result);
			
			// Example: trends down, up, up at indices 0..2 give values 100, 0, 0. Only index 0
			// differs from its successor, and that successor is rising.
			for (int i = sers.length - 2; i >= 0; i--) {
				if(datas instanceof CycleData[]){
					CycleData data = ((CycleData[]) datas)[i];
					data.getClosePrice();
				}				
				//char值为 100（X100）
				if (sers[i + 1].isUpTrend() && ! sers[i].isUpTrend()) {
					value = 100; 
				}
				//char值为 -100
				else if(! sers[i + 1].isUpTrend() && sers[i].isUpTrend()) {
					value = -100; 
				} else {
				//默认char值为0（X0）	
					value = 0; 
				}
				
				result = new GuideResult();
				result.setCount(i);
				result.setValue(value);
				// Prepending while i counts down leaves the results ordered by count.
				list.add(0, result);
			}
							
			return list.toArray(new GuideResult[0]);
		}
		
		return null;
	}
	
	@Override
	public String getGuideID() {
		return SARCalculator.NAME;
	}
	
}
