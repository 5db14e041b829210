/*
 * Computes the ATR series from cycle bars, where a higher index holds the earlier bar. Each output
 * is the mean true range over period bars, with each bar measured against the close of the bar
 * after it in the array. Input that is null or not a CycleData array gives null. A period below 1,
 * or one not smaller than the bar count, gives a GuidesData with no series set.
 */
package allone.wrtc.frame.canvas.guides.atr;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesCalculator;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.util.ArrayList;

public class ATRGuide implements GuidesCalculator{
	public static final String GUIDES_ID = "ATR";
	public static final String PERIOD_PARAM = "period";
	public static String GUIDES_NAME = GUIDES_ID;
	
	
	public ATRGuide(){
		
	}
	
	@Override
	public GuidesData calculate(HistoryData[] historyData, GuidesParam param) {
		if(historyData!=null&&historyData instanceof CycleData[]){
			GuidesData result = new GuidesData(param);
			ArrayList<GuidesSeries> series = new ArrayList<GuidesSeries>(50);
			CycleData[] data = (CycleData[])historyData;
			
			int period = param.getParam(PERIOD_PARAM).intValue();
			if(period<1||period>=data.length){
				return result;
			}

			float closePrice = 0;
			CycleData firOne = data[data.length-1-period];
			// Windows start at every k from length-1-period down to 0, which gives length-period
			// values; for example, 20 bars with period 14 give 6.
			for(int k=data.length-1-period;k>=0;k--){
				closePrice = 0;
				float totalMax = 0;
				for(int i=k;i<k+period;i++){
					float maxDif = 0;
					float maxDif1 = 0;
					float maxDif2 = 0;
					float maxDif3 = 0;
					CycleData cur = data[i];
					CycleData pre = data[i+1];
					
					float high = cur.getHighPrice();
					float low = cur.getLowPrice();
					float lastClose = pre.getClosePrice();
					
					maxDif1 = Math.abs(high-lastClose);
					maxDif2 = Math.abs(low-lastClose);
					maxDif3 = Math.abs(high-low);
					
					// True range is the largest of the three gaps; for example, high 12, low 10
					// and previous close 9 give max(3, 1, 2) = 3.
					maxDif = Math.max(maxDif1, maxDif2);
					maxDif = Math.max(maxDif, maxDif3);
					totalMax += maxDif;
				}
				
				closePrice = totalMax/period;
				GuidesSeries newVal = new GuidesSeries(GUIDES_NAME);
				newVal.setName(WrtcLangCaptain.getLangItem(WrtcLang.ATRDataName));
				newVal.setPeriod(period);
				newVal.setValue(closePrice);
				// Inserting at the front leaves the value for k = 0 at index 0.
				series.add(0,newVal);
			}
			
			result.setSeries(GUIDES_NAME, series.toArray(new GuidesSeries[]{}));
			return result;
		}else{
			return null;
		}

	}

	@Override
	public String getGuideID() {
		return GUIDES_ID;
	}
}
