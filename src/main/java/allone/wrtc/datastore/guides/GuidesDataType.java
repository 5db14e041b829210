/*
 * Pairs a bar type with indicator parameters to identify one indicator line, and turns that pair
 * into the string key under which results are stored. Both fields are copied on set, on get and on
 * clone, so no holder shares a mutable instance with another. equals and hashCode use both fields,
 * and parameter values are compared within GuidesParam's tolerance.
 */
package allone.wrtc.datastore.guides;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.util.NumberFormatUtil;

import java.io.Serializable;

/**
 * 该类用于传递指标计算时的数据描述<br>
 * 用于区分不同的指标对应的历史数据和指标类型
 * 
 *
 */
public class GuidesDataType implements Serializable,Cloneable{

	private static final long serialVersionUID = 2077828257653852111L;
	
	protected HistoryDataType hisDataType;
	protected GuidesParam guidesParam;
	
	/**
	 * 根据周期类型和指标参数计算hashCode
	 * 
	 * @return
	 */
	public int hashCode(){
		// Combines the two hashes as 31*h1 + h2; GuidesParam hashes only its guide ID, so types
		// that are equal under the parameter tolerance get the same hash.
		int result = (hisDataType == null) ? 0 : hisDataType.hashCode();
		return 31 * result + ((guidesParam == null) ? 0 : guidesParam.hashCode());
	}
	
	/**
	 * 构造函数
	 * 
	 */
	public GuidesDataType(){
		super();
	}
	
	/**
	 * 设置周期类型属性
	 * 
	 * @param hisDataType
	 */
	public void setHisDataType(HistoryDataType hisDataType) {
		if( hisDataType != null )
			this.hisDataType = (HistoryDataType)hisDataType.clone();
		else
			this.hisDataType = null;
	}
	
	private static String convertToGuidesDataKey(GuidesDataType type){
		// Builds guideID_instrument_cycle followed by _name|value for each parameter, in sorted
		// name order, with each value formatted to that parameter's digit count. For guide MA on
		// instrument ABC at cycle 5 with one parameter N, the key is MA_ABC_5_N|v, where v is N's
		// formatted value.
		String guideID = type.getGuidesParam().getGuideID();
		HistoryDataType hisType = type.getHistoryDataType();
		String code = hisType.getInstrument();
		int cycle = hisType.getDataCycle();
		StringBuffer buffer = new StringBuffer();
		GuidesParam param = type.getGuidesParam();
		String[] keys = param.getAllParamKey();
		String key = null;
		for(int i = 0;i < keys.length;i++){
			String format = NumberFormatUtil.formatWithZeroPadding(
					param.getParam(keys[i]).doubleValue(), param.getParamDigit(keys[i]));
			StringBuffer pBuffer = new StringBuffer();
			pBuffer.append("_").append(keys[i])
				   .append("|")
				   .append(format);
			buffer.append(pBuffer);
		}
		key = new StringBuffer().append(guideID)
								.append("_")
								.append(code)
								.append("_")
								.append(cycle)
								.append(buffer)
								.toString();
		return key;
	}
	
	/**
	 * 获取按参数区分的指标数据存储Key
	 * 
	 * @return
	 */
	public String getGuidesDataTypeKey(){
		return convertToGuidesDataKey(this);
	}
	
	/**
	 * 获取周期类型
	 * 
	 * @return
	 */
	public HistoryDataType getHistoryDataType(){
		// Returns a copy; hisDataType must have been set, because clone is called on it.
		return (HistoryDataType)this.hisDataType.clone();
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone(){
		GuidesDataType result = null;
		try {
			result = (GuidesDataType)super.clone();
			// Deep-copies both fields, so the clone can be changed without touching this instance.
			result.guidesParam = (this.guidesParam == null)?null:(GuidesParam)this.guidesParam.clone();
			result.hisDataType = (this.hisDataType == null)?null:(HistoryDataType)this.hisDataType.clone();
		} catch (Exception e) {
			e.printStackTrace();
			// The fallback builds a fresh instance through the copying setters.
			result = new GuidesDataType();
			HistoryDataType type = getHistoryDataType();
			if( type != null ){
				result.setHisDataType((HistoryDataType)type.clone());
			}
			GuidesParam param = getGuidesParam();
			if( param != null ){
				result.setGuidesParam((GuidesParam)param.clone());
			}
		}
		return result;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj){
		if (this == obj) {
			return true;
		} else if (obj == null) {
			return false;
		} else if ( !(obj instanceof GuidesDataType) ) {
			return false;
		}
		GuidesDataType target = (GuidesDataType)obj;
		// Each field counts as equal when both sides are null or when its equals says so.
		boolean hisDataTypeEquals = (hisDataType == null) && (target.hisDataType == null) ? true
				: (hisDataType == null) ? false : hisDataType.equals(target.hisDataType);
		boolean guidesParamEquals = (guidesParam == null) && (target.guidesParam == null) ? true
				: (guidesParam == null) ? false : guidesParam.equals(target.guidesParam);
		return guidesParamEquals && hisDataTypeEquals;
	}
	
	/**
	 * 提供指标参数值
	 * 
	 * @return
	 */
	public GuidesParam getGuidesParam(){
		// Returns a copy; guidesParam must have been set, because clone is called on it.
		return (GuidesParam)this.guidesParam.clone();
	}
	
	/**
	 * 设置指标参数值
	 * 
	 * @param param
	 */
	public void setGuidesParam(GuidesParam param){
		if( param != null )
			this.guidesParam = (GuidesParam)param.clone();
		else
			this.guidesParam = null;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString(){
		StringBuffer buffer = new StringBuffer();
		buffer.append("hisDataType=[")
			  .append(this.hisDataType)
			  .append("],")
			  .append("guidesType=[")
			  .append(this.guidesParam)
			  .append("]");
		return buffer.toString();
	}
}
