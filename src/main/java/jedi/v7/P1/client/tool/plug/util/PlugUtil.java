/*
 * Instantiates a plug class through its no-argument constructor and sets its ID, plus the owner
 * window for UI plugs, before calling initPlug, so initialization sees both. Instantiation errors
 * propagate to the caller.
 */
package jedi.v7.P1.client.tool.plug.util;

import java.awt.Window;

import jedi.v7.P1.client.tool.plug.IPlug;
import jedi.v7.P1.client.tool.plug.IUIPlug;

public class PlugUtil {

	private static void buildPlug(IPlug plug) {
		if (plug != null) {
			plug.initPlug();
		}
	}

	public static IPlug createAndBuildPlug(String plugID, Class plugClass, Window ownerWindow)
			throws IllegalAccessException, InstantiationException {
		IPlug plug;
		plug = (IPlug) plugClass.newInstance();
		plug.setPlugID(plugID);
		if (plug instanceof IUIPlug) {
			((IUIPlug) plug).setOwnerWindow(ownerWindow);
		}
		PlugUtil.buildPlug(plug);
		return plug;
	}

}
