/*
 * Wraps a Swing Action in a dynamic proxy so that a configured action node can also switch it off.
 * createWrapper binds the action and its id to this handler and builds an ActionWrapper proxy.
 * Every call on the proxy goes through invoke, which answers isEnabled, getID and isPlugIn itself
 * and forwards every other call to the wrapped action.
 */
package allone.ex01.client.util;

import allone.ex01.client.config.ActionNode;
import allone.ex01.client.config.Configuration;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.swing.Action;

/**
 * 给Action增加一个代理，可以临时enable或disabled Action
 * 
 */
public class ActionWrapperHandler implements InvocationHandler {

	/**
	 * These are shared by every proxy this handler has built, so a second createWrapper call
	 * rebinds the earlier proxies too.
	 */
	private String actionId;
	private Action action;

	private boolean isActionEnabled() {
		
		// The node is looked up on each call, so a change to the configuration shows at once
		// without rebuilding the proxy.
		ActionNode actionNode = Configuration.getActionNode(actionId);

		if (actionNode == null) {
			return action.isEnabled();
		} else {
			// A node can only veto: a disabled action stays disabled even when its node is
			// enabled.
			return actionNode.isEnabled() && action.isEnabled();
		}
	}
	
	private boolean isPlugInAction() {
		ActionNode actionNode = Configuration.getActionNode(actionId);

		if (actionNode == null) {
			return false;
		} else {
			return actionNode.isPlugIn();
		}
	}

	public ActionWrapper createWrapper(Action action, String actionId) {
		this.action = action;
		this.actionId = actionId;
		return (ActionWrapper) Proxy.newProxyInstance(action.getClass().getClassLoader(),
				new Class[]{ActionWrapper.class}, this);
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException,
			InvocationTargetException {
		// Only the no-argument isEnabled is intercepted, while getID and isPlugIn are matched by
		// name alone.
		if (method.getName().equals("isEnabled") && (args == null || args.length == 0)) {
			return isActionEnabled();
		} else if (method.getName().equals("getID")) {
			return actionId;
		}else if(method.getName().equals("isPlugIn")){
			return isPlugInAction();
		}
		return method.invoke(action, args);
	}
}
