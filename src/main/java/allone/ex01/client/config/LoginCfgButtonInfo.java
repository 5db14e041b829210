/*
 * Abstract serializable base that pairs a subclass-supplied ID with a map of named string
 * attributes.
 */
package allone.ex01.client.config;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class LoginCfgButtonInfo implements Serializable {
	private static final long serialVersionUID = -6425886952493098500L;
	private HashMap attrMap = new HashMap();
	public abstract String getID();
	public void setAttribute(String attrName,String attrValue){
		attrMap.put(attrName, attrValue);
	}
	/**
	 * Copies every entry, replacing values for keys already present; getAttribute casts to String,
	 * so a non-String value makes it throw ClassCastException.
	 */
	public void addAttributes(Map attrMap){
		this.attrMap.putAll(attrMap);
	}
	public String getAttribute(String attrName){
		return (String)attrMap.get(attrName);
	}
}
