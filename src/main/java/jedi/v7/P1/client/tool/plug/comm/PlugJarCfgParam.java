/*
 * One PlugJarCfgParser entry, read by AbstractPlugManager.buildPlugs, which loads implClass and
 * passes every parameter to the new plug-in.
 */
package jedi.v7.P1.client.tool.plug.comm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One plug-in entry of plug/plugsetting.xml: its class, version and parameters.
 */
public class PlugJarCfgParam {
	private String implClass;
	private String version;
	/**
	 * Keeps insertion order, so a plug-in receives its parameters in file order. getParams hands
	 * out this live map.
	 */
	private Map params = new LinkedHashMap();

	public String getImplClass() {
		return implClass;
	}

	public void setImplClass(String implClass) {
		this.implClass = implClass;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setParam(String key, String value) {
		params.put(key, value);
	}

	public Map getParams() {
		return params;
	}
}
