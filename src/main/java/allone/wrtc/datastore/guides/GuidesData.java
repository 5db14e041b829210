/*
 * Holds one indicator's computed output: a copy of its parameters, named point series in a
 * concurrent map, and the bar data they were computed from. Calculators fill it through setSeries
 * and setHistory. Readers fetch series by key, list the keys, or ask getLineCount for the longest
 * series.
 */
package allone.wrtc.datastore.guides;

import allone.wrtc.datastore.comm.HistoryData;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 指标数据对象
 * 
 *
 */
public class GuidesData {
	
	public GuidesParam param;
	protected ConcurrentHashMap results = new ConcurrentHashMap(); //指标运算结果描述字符串以及其对应的点列表的映射
	protected HistoryData[] historyData = null;
	
	public GuidesData(GuidesParam param){
		// The parameter is cloned here and again in getParam, so neither the caller nor a reader
		// can change the parameters this result was computed with.
		this.param = (GuidesParam)param.clone();
	}
	
	/**
	 * 提供本对象所对应的指标参数
	 * 
	 * @return
	 */
	public GuidesParam getParam() {
		return (GuidesParam)param.clone();
	}
	
	/**
	 * 向此对象填充数据点
	 * 
	 * @param key
	 * @param values
	 */
	public void setSeries(String key ,GuidesSeries[] values){
		// ConcurrentHashMap rejects null values, so a null array is skipped and any earlier series
		// under the same key is kept.
		if( values != null )
			this.results.put(key, values);
	}
	
	/**
	 * 设置该对象的对应周期的K线数据
	 * 
	 * @param historyData
	 */
	public void setHistory(HistoryData[] historyData) {
		// The array is stored as given, not copied, so changes the caller makes to it show through
		// getHistory.
		this.historyData = historyData;
	}
	
	/**
	 * 获取本对象所对应的K线周期数据
	 * 
	 * @return
	 */
	public HistoryData[] getHistory() {
		return this.historyData;
	}
	
	/**
	 * 根据key获取该属性对应的数据列表
	 * 
	 * @param key
	 * 
	 * @return 
	 */
	public GuidesSeries[] getSeries(String key){
		return (GuidesSeries[])this.results.get(key);
	}
	
	/**
	 * 获得最大数据长度
	 * 
	 * @return
	 */
	public int getLineCount(){
		int result = 0;
		Map.Entry entry = null;
		GuidesSeries temp[] = null;
		Set entrys = this.results.entrySet();
		Iterator it = entrys.iterator();
		while(it.hasNext()){
			entry = (Map.Entry)it.next();
			temp = (GuidesSeries[])entry.getValue();
			// Keeps the greatest length: for series of 10 and 12 points the result is 12, and with
			// no series it stays 0.
			if( temp != null && result < temp.length ){
				result = temp.length;
			}
		}
		return result;
	}
	
	/**
	 * 提供所有键值
	 * 
	 * @return
	 */
	public String[] getKeys(){
		// Key order follows map iteration and is unspecified.
		return (String[])this.results.keySet().toArray(new String[0]);
	}
	
	/**
	 * 清除数据
	 * 
	 */
	public void clear(){
		this.results.clear();
	}
}
