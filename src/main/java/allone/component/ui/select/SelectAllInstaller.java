/*
 * Handler for JideSwingUtilities.setRecursively that prepares each JTextComponent in a component
 * tree: when onlyOnce is set it marks the component with the only-once client property, then it
 * adds the shared focus listener.
 */
package allone.component.ui.select;

import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Component;

import javax.swing.text.JTextComponent;

/** 選取全部介面安裝者 */
class SelectAllInstaller implements JideSwingUtilities.Handler {

	private final boolean onlyOnce;

	SelectAllInstaller(boolean onlyOnce) {
		this.onlyOnce = onlyOnce;
	}

	@Override
	public boolean condition(Component c) {
		return c instanceof JTextComponent;
	}

	@Override
	public void action(final Component c) {
		if (onlyOnce) {
			((JTextComponent) c).putClientProperty(
					SelectAllSupport.ONLY_ONCE_KEY, Boolean.TRUE);
		}
		c.addFocusListener(SelectAllSupport.focusListener);
	}

	@Override
	public void postAction(Component c) {
	}

}
