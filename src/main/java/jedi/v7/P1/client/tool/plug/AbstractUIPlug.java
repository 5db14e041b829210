/*
 * Holds the state that AbstractPlugManager pushes into each UI plug-in. buildPlugs sets its
 * parameters and language provider, and the manager's setOwnerWindow passes the window on to here.
 * Subclasses still supply initPlug, the listener wrappers and every UI method of IUIPlug.
 */
package jedi.v7.P1.client.tool.plug;

import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import jedi.v7.P1.client.tool.plug.lang.PlugLangProvider;

/**
 * Keeps the ID, owner window, parameters and language provider of a UI plug-in; the plug-in
 * supplies its UI.
 */
public abstract class AbstractUIPlug implements IUIPlug {

	private String plugID;
	private Window ownerWindow;
	/**
	 * Keyed by parameter name. A repeated setParam replaces the value, and getParam returns null
	 * for a name that was never set.
	 */
	private Map params = new HashMap();
	private PlugLangProvider plugLangProvider;

	public String getPlugID() {
		return plugID;
	}

	public void setPlugID(String plugID) {
		this.plugID = plugID;
	}

	public Window getOwnerWindow() {
		return ownerWindow;
	}

	public void setOwnerWindow(Window ownerWindow) {
		this.ownerWindow = ownerWindow;
	}

	public Object getParam(String key) {
		return params.get(key);
	}

	public void setParam(String key, Object value) {
		params.put(key, value);
	}

	public PlugLangProvider getPlugLangProvider() {
		return plugLangProvider;
	}

	public void setPlugLangProvider(PlugLangProvider plugLangProvider) {
		this.plugLangProvider = plugLangProvider;
	}
}
