/*
 * Value object that pairs a guide data type with a weight. GuideTrendStore keeps one of these per
 * guide ID.
 */
package allone.wrtc.datastore.trendjudge;

import allone.wrtc.datastore.guides.GuidesDataType;

import java.io.Serializable;

public class GuideTrendParam implements Serializable, Cloneable{

	private static final long serialVersionUID = -9200322562876381646L;
	private GuidesDataType dataType;
	private double weight = 1;
	public GuideTrendParam(GuidesDataType dataType, double weight){
		this.dataType = dataType;
		this.weight = weight;
	}
	public GuidesDataType getGuidesDataType(){
		return dataType;
	}
	public double getWeight(){
		return weight;
	}
	/**
	 * Copies the weight and a clone of the data type, so a stored copy does not share the caller's
	 * data type object.
	 */
	public Object clone(){
		try {
			GuideTrendParam gtp = (GuideTrendParam)super.clone();
			gtp.dataType = (GuidesDataType)dataType.clone();
			return gtp;
		} catch (Exception e) {
			e.printStackTrace();
			return new GuideTrendParam((GuidesDataType)getGuidesDataType().clone(), getWeight());
		}
	}
	/**
	 * Two params are equal only when both data type and weight match. hashCode uses the data type
	 * alone, which stays consistent with this.
	 */
	public boolean equals(Object other){
		if(other instanceof GuideTrendParam == false)
			return false;
		GuideTrendParam gtp=(GuideTrendParam)other;
		if(gtp.getGuidesDataType().equals(getGuidesDataType()) && gtp.getWeight() == getWeight())
			return true;
		return false;
	}
	public int hashCode(){
		return dataType.hashCode();
	}
}
