/*
 * Identifies an indicator by guide ID and holds its named numeric parameters, each with the number
 * of digits it is shown with. Parameter names are always read back in sorted order, which fixes
 * the order used by equals, toString and the result key built in GuidesDataType. Equality requires
 * the same guide ID, the same names, and values within 0.005 of each other. clone copies both
 * maps, so copies don't share them.
 */
package allone.wrtc.datastore.guides;

import allone.wrtc.datastore.util.NumberFormatUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 指标参数对象，用于描述同一指标对应不同参数或相同参数不同精度的指标Key<br>
 * 通过guideID(指标号)区分指标
 * 
 *
 */
public class GuidesParam implements Serializable,Cloneable{

	private static final long serialVersionUID = 5716273359122703657L;
	
	protected String guideID = "";
	protected ConcurrentHashMap paramMap;
	protected ConcurrentHashMap paramDigitMap;
	
	/**
	 * Digit count used by setParam when no digit is given; the one-argument constructor sets it to
	 * 2.
	 */
	private int defaultGuidesParamDigit = 2;	//默认精度 2位
	
	/**
	 * 构造函数
	 * 
	 * @param guideID 指标号
	 */
	public GuidesParam(String guideID){
		this(guideID ,2);
	}
	
	/**
	 * 构造函数
	 * 
	 * @param guideID 指标号
	 * @param precision 精度
	 */
	public GuidesParam(String guideID ,int precision){
		super();
		this.guideID = guideID;
		defaultGuidesParamDigit = precision;
		paramMap = new ConcurrentHashMap();
		paramDigitMap = new ConcurrentHashMap();
	}
	
	/**
	 * 提供本对象所有参数的key
	 * 
	 * @return 参数Key
	 */
	public String[] getAllParamKey(){
		// Copies the names out and sorts them, so callers get a stable order whatever the map's
		// iteration order.
		List list = Arrays.asList(
				(String[])paramMap.keySet().toArray(new String[0]));
		Collections.sort(list);
		return (String[])list.toArray(new String[0]);
	}
	
	/**
	 * 设置参数
	 * 
	 * @param paramMap 参数
	 */
	public void setParamMap(ConcurrentHashMap paramMap){
		// Replaces the map itself rather than copying it and leaves paramDigitMap unchanged, so
		// getParamDigit returns -1 for names that have no digit entry.
		this.paramMap = paramMap;
	}
	
	/**
	 * 重置本对象
	 * 
	 */
	public void reset(){
		paramMap.clear();
		paramDigitMap.clear();
	}

	public String getGuideID() {
		return guideID;
	}

	public Double getParam(String key) {
		synchronized(this.paramMap){
			return (Double)paramMap.get(key);
		}
	}

	public void setParam(String key ,double param) {
		this.setParam(key, param, this.defaultGuidesParamDigit);
	}
	
	public void setParam(String key ,double param ,int digit) {
		synchronized(this.paramMap){
			paramMap.put(key, new Double(param));
		}
		synchronized(this.paramDigitMap){
			paramDigitMap.put(key, digit);
		}
	}
	
	public int getParamDigit(String key){
		Object temp = null;
		synchronized(this.paramDigitMap){
			temp = this.paramDigitMap.get(key);
		}
		if( temp instanceof Integer )
			return ((Integer)temp).intValue();
		// -1 marks a name that has no digit count recorded.
		return -1;
	}
	
	public boolean equals(Object obj){
		if( this == obj ){
			return true;
		}else if( obj == null ){
			return false;
		}else if( !(obj instanceof GuidesParam) ){
			return false;
		}
		GuidesParam target = (GuidesParam)obj;
		// An instance with a null guide ID never equals a different instance.
		if ( this.guideID == null || !this.guideID.equals(target.getGuideID()) ) {
			return false;
		}
		// Names are compared position by position, which works because both lists are sorted.
		String[] keys = this.getAllParamKey();
		String[] targetKeys = target.getAllParamKey();
		if( keys.length != targetKeys.length ){
			return false;
		}
		for(int i = 0;i < keys.length;i++){
			if( !keys[i].equals(targetKeys[i]) ){
				return false;
			}
		}
		Double value,targetValue;
		for(int i = 0;i < keys.length;i++){
			targetValue = target.getParam(keys[i]);
			value = this.getParam(keys[i]);
			if( targetValue == null && value == null )
				continue;
			if( (targetValue == null && value != null)
				|| (targetValue != null && value == null) ){
				return false;
			}
			// Values within 0.005 count as equal: 14.003 and 14.0 match (difference 0.003), while
			// 14.01 and 14.0 don't (difference 0.01).
			if( Math.abs(targetValue.doubleValue() - value.doubleValue()) >= 0.005 ){
				return false;
			}
		}
		return true;
	}
	
	public int hashCode() {
		// Only the guide ID is hashed, because values that are equal within the tolerance could
		// otherwise hash differently; this keeps equal objects hashing alike.
		int hash = guideID.hashCode();   // use guideID as the hash code
		return hash;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone(){
		GuidesParam result = null;
		try {
			result = (GuidesParam)super.clone();
			// The new maps hold the same entries, so setting a parameter on the clone doesn't
			// change this instance.
			result.paramDigitMap = new ConcurrentHashMap(this.paramDigitMap);
			result.paramMap = new ConcurrentHashMap(this.paramMap);
		} catch (Exception e) {
			e.printStackTrace();
			result = new GuidesParam(this.guideID ,this.defaultGuidesParamDigit);
			result.paramDigitMap = new ConcurrentHashMap(this.paramDigitMap);
			result.paramMap = new ConcurrentHashMap(this.paramMap);
		}
		return result;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString(){
		StringBuffer buffer = new StringBuffer();
		String[] keys = this.getAllParamKey();
		buffer.append("guidesName=").append(this.guideID)
			  .append(",paramArray=[");
		for(int i = 0;i < keys.length;i++){
			String key = keys[i];
			Double value = this.getParam(key);
			int digit = this.getParamDigit(key);
			String format = NumberFormatUtil.formatWithZeroPadding(
					value.doubleValue(), digit);
			// Every entry ends with a comma, including the last, before the closing bracket.
			buffer.append(key).append("=")
				  .append(format)
				  .append(",");
		}
		buffer.append("]");
		return buffer.toString();
	}
}
