/*
 * Computes a stop-and-reverse series from an array of cycle bars. initialSar seeds the value and
 * the trend from the last PERIOD bars. calculate then walks the bars from index length-2 down to
 * 1, updating the value, the acceleration and the trend, and stores one GuidesSeries per step
 * under INDICATOR_NAME. The trend lives in the upTrend field, which both methods write, so calls
 * on one instance share it.
 */
package allone.wrtc.frame.canvas.guides.sar;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesCalculator;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.util.ArrayList;

public class SARCalculator implements GuidesCalculator {

	public static String INDICATOR_NAME = "SAR";
	public static String NAME = "SAR";

	/**
	 * Trend flag copied into every stored entry; SARGuidesPen colours dots by it and
	 * SARLineBuilder derives its signals from it.
	 */
	private boolean upTrend = false;
	
	/**
	 * Window length for the seed and for re-anchoring; it is static and not final, so changing it
	 * affects every instance.
	 */
	public static int PERIOD = 6; // 初始化时，向前推算天数
	public static final String ACCELERATORY_KEY = "Acceleratory";
	public static final String MAXIMUM_KEY = "Maximum";
	
	@Override
	public GuidesData calculate(HistoryData[] historyData, GuidesParam guidesParam) {
		float acceleration = guidesParam.getParam(ACCELERATORY_KEY).floatValue(); // 加速因子
		float nextAcceleration = acceleration;
		float maximum = guidesParam.getParam(MAXIMUM_KEY).floatValue(); // 最大加速因子
		
		GuidesData guidesData = null;
		// Null or any non-CycleData array returns null; a CycleData array always returns a
		// GuidesData carrying the history, even with no series.
		if(historyData != null && historyData instanceof CycleData[]){
			guidesData = new GuidesData(guidesParam);
			guidesData.setHistory(historyData);
			
			// 算法：
			// 趋势向下时: 如果当日的收盘价小于SAR值，根据近N日最高价重新定位SAR值，同时加速因子重置为初始值；
			//      否则SAR值等于加速因子乘以(当日最低价与前一日SAR值的差值)再加上前一日的SAR值。
			// 趋势向上时: 如果当日的收盘价大于SAR值，根据近N日最低价重新定位SAR值，同时加速因子重置为初始值；
			//      否则SAR值等于加速因子乘以(当日最高价与前一日SAR值的差值)再加上前一日的SAR值。
			
			ArrayList<GuidesSeries> list = new ArrayList<GuidesSeries>(500);
			CycleData[] cycleData = (CycleData[]) historyData;
			
			float sar = 0; // sar初始值
			GuidesSeries sarSeries = new GuidesSeries(INDICATOR_NAME);
			try {
				// initialSar throws when there are fewer bars than PERIOD, and the catch then
				// returns the GuidesData without a SAR series.
				sar = initialSar(cycleData);
				// 填值
				sarSeries.setAcceleratory(acceleration);
				sarSeries.setMaximum(maximum);
				sarSeries.setName(WrtcLangCaptain.getLangItem(WrtcLang.SARDataName));
				sarSeries.setValue(sar);
				sarSeries.setUpTrend(upTrend);			
				// Every entry is inserted at the front, so for 10 bars the final array has 9
				// entries: the seed is last and element k holds the value computed at cycle index
				// k+1.
				list.add(0, sarSeries);
			} catch (Exception e) {
				return guidesData;
			}
			// 判断加速因子时记录的最高价与最低价
			float nHighPrice = -100000.0F;
			float nLowPrice = 100000.0F;
			
			// Index length-1 only feeds the seed, and index 0 is read only as frontData.
			for (int i = (historyData.length - 1) - 1; i > 0; i --) {
				CycleData currentData = cycleData[i]; // 当日
				CycleData frontData = cycleData[i - 1]; // 前一日			
				if(upTrend){
					if(sar < currentData.getClosePrice()){
						// SAR值重新定位
						nextAcceleration = acceleration;
						// 根据前N天最低价 确定SAR新值
						for (int j = Math.max(i - PERIOD + 1, 0); j <= i; j ++) {
							sar = Math.min(sar, cycleData[j].getLowPrice());
						}
						nLowPrice = Math.min(nLowPrice, sar);
						upTrend = false;
					}else{
						// 判断加速因子
						if(frontData.getHighPrice() > nHighPrice){
							nHighPrice = frontData.getHighPrice();
							if(nextAcceleration < maximum){
								// The cap is checked before the fixed 0.02 step, so a start of
								// 0.03 with maximum 0.2 ends at 0.21.
								nextAcceleration += 0.02; // 加速
							}
						}
						// 计算当日sar值
						sar = sar + nextAcceleration * (currentData.getHighPrice() - sar);
					}
				}else{
					if(sar > currentData.getClosePrice()){
						// SAR值重新定位
						nextAcceleration = acceleration;
						// 根据前N天最高价 确定SAR新值
						for (int j = Math.max(i - PERIOD + 1, 0); j <= i; j ++) {
							sar = Math.max(sar, cycleData[j].getHighPrice());
						}
						nHighPrice = Math.max(nHighPrice, sar);
						upTrend = true;
					}else{
						// 判断加速因子
						if(frontData.getLowPrice() < nLowPrice){
							nLowPrice = frontData.getLowPrice();
							if(nextAcceleration < maximum){
								nextAcceleration += 0.02; // 加速
							}
						}
						// 计算当日sar值
						sar = sar + nextAcceleration * (currentData.getLowPrice() - sar);
					}					
				}				
				sarSeries = new GuidesSeries(INDICATOR_NAME);
				
				// 填充值
				sarSeries.setAcceleratory(acceleration);
				sarSeries.setMaximum(maximum);
				sarSeries.setName(WrtcLangCaptain.getLangItem(WrtcLang.SARDataName));
				sarSeries.setValue(sar);
				sarSeries.setUpTrend(upTrend);			
				list.add(0, sarSeries);
			}		
			list.trimToSize();			
			guidesData.setSeries(INDICATOR_NAME, list.toArray(new GuidesSeries[0]));						
		}
		return guidesData;
	}

	// 确定SAR初始值与趋势方向
	private float initialSar(CycleData[] datas) throws Exception {
		float sar = 0;
		int length = datas.length;
		if((length - PERIOD) < 0){
			throw new Exception("SAR DATA ERROR!");
		}
		CycleData startData = datas[length - PERIOD]; // N日
		CycleData endData = datas[length - 1]; // 0日
		if(startData.getClosePrice() < endData.getClosePrice()){
			upTrend = true;
			// (N ~ 1)日最高价中最大值
			sar = startData.getHighPrice();
			for (int i = length - PERIOD; i < length - 1; i ++) {
				sar = Math.max(sar, datas[i].getHighPrice());
			}
		}else{
			upTrend = false;
			// (N ~ 1)日最低价中最小值
			sar = startData.getLowPrice();
			for (int i = length - PERIOD; i < length - 1; i ++) {
				sar = Math.min(sar, datas[i].getLowPrice());
			}
		}
		return sar;
	}
	
	@Override
	public String getGuideID() {
		return NAME;
	}
}
