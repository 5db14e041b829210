package jedi.v7.P1.client.tool.plug;

import jedi.v7.P1.client.tool.plug.lang.PlugLangProvider;

/**
 * 插件接口. A plug-in is named by implClass in plug/plugsetting.xml and built by its no-arg
 * constructor (see PlugUtil.createAndBuildPlug).
 */
public interface IPlug {

	String getPlugID();

	void setPlugID(String plugID);

	/**
	 * 初始化插件, called once after the ID (and the owner window of a UI plug-in) is set.
	 */
	void initPlug();

	/**
	 * Listeners the container registers with the utility API; null for none.
	 */
	UtilEventListenerWrapper[] getUtilEventListenerWrappers();

	Object getParam(String key);

	void setParam(String key, Object value);

	PlugLangProvider getPlugLangProvider();

	void setPlugLangProvider(PlugLangProvider plugLangProvider);
}
