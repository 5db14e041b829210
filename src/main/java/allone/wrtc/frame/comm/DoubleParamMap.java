/*
 * Keeps named double parameters in a HashMap and compares two maps by key set and by values within
 * a 0.005 tolerance. getValue and setValue lock on the map. getKeys returns the keys sorted, which
 * lets equals and toString walk two maps in the same order.
 */
package allone.wrtc.frame.comm;

import allone.wrtc.frame.tools.NumberFormatter;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 支持double参数保存
 */
public class DoubleParamMap implements Cloneable{
	protected HashMap values = new HashMap();
	/**
	 * 返回所有key
	 * @return
	 */
	public String [] getKeys(){
		// Copies the keys into an array-backed list and sorts it in place into natural String
		// order, so {"b","a"} gives ["a","b"].
		List keyrList = Arrays.asList((String [])values.keySet().toArray(new String[0]));
		Collections.sort(keyrList);
		return (String [])keyrList.toArray(new String[0]);
	}
	
	/**
	 * 获取数值
	 * @param key 键值
	 * @return
	 */
	public Double getValue(String key){
		synchronized(values){
			return (Double)values.get(key);
		}
	}
	
	/**
	 * 设置键值
	 * @param key 键值
	 * @param value 数据
	 */
	public void setValue(String key,double value){
		synchronized(values){
			values.put(key, new Double(value));
		}
	}
	@Override
	public boolean equals(Object obj){
		if(obj==null){
			return false;
		}
		if(!(obj instanceof DoubleParamMap)){
			return false;
		}
		DoubleParamMap dp = (DoubleParamMap)obj;
		String [] keys = this.getKeys();
		String [] otherKeys = dp.getKeys();	
		// Keys are compared position by position on the sorted arrays, so the same key sets match
		// whatever order they were inserted in.
		if(keys.length!=otherKeys.length){
			return false;
		}
		for(int i = 0;i<keys.length;i++){
			if(!keys[i].equals(otherKeys[i])){
				return false;
			}
		}
		//double相较参数长度保留两位小数
		for(int j = 0;j<keys.length;j++){
			Double otherValue = dp.getValue(keys[j]);
			Double ownValue = this.getValue(keys[j]);
			if(ownValue==null&&otherValue==null){
				continue;
			}
			if((ownValue==null&&otherValue!=null)||(ownValue!=null&&otherValue==null)){
				return false;
			}
			// Two values count as equal when they are closer than 0.005. For example, 1.234 and
			// 1.238 differ by 0.004 and match, while 1.0 and 1.01 differ by 0.01 and do not.
			if(Math.abs(ownValue-otherValue)>=0.005){
				return false;
			}
			
			
		}
		return true;
	}

	@Override
	public Object clone()throws CloneNotSupportedException{
		// super.clone would share the HashMap, so a fresh map is filled with new String and Double
		// copies of every entry.
		DoubleParamMap obj = (DoubleParamMap)super.clone();
		obj.values = new HashMap();
		Set keySet = values.keySet();
		for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
			String type = (String) iterator.next();
			Double dbParam = (Double) values.get(type);
			obj.values.put(new String(type), new Double(dbParam.doubleValue()));
		}
		return obj;
	}
	
	@Override
	public String toString(){
		StringBuffer buf = new StringBuffer();
		String [] keys = getKeys();
		buf.append("paramArray=[");
		for(int i = 0;i<keys.length;i++){
			// Each value goes through NumberFormatter with 2 as the precision argument. Keys a and
			// b produce paramArray=[a=...,b=...,], with a trailing comma inside the bracket.
			String avalue = NumberFormatter.formatNumber(getValue(keys[i]).doubleValue(), 2);
			buf.append(keys[i]).append("=").append(avalue).append(",");
		}
		buf.append("]");
		return buf.toString();
	}
	
}
