/*
 * A Swing Action that also reports its registry ID and whether it comes from a plug-in.
 */
package allone.ex01.client.util;

import javax.swing.Action;

public abstract interface ActionWrapper extends ActionConstant, Action {
	public abstract String getID();

	@Override
	public abstract boolean isEnabled();

	public abstract boolean isPlugIn();
}
