/*
 * Handler for JideSwingUtilities.setRecursively that applies select-all to each JTextComponent in
 * a component tree: it selects the whole text and, when the component carries the only-once client
 * property, removes the shared focus listener from it.
 */
package allone.component.ui.select;

import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Component;

import javax.swing.text.JTextComponent;

/** 選取全部事件回呼 */
class SelectAllCallback implements JideSwingUtilities.Handler {

	final SelectAllTask owner;

	SelectAllCallback(SelectAllTask owner) {
		this.owner = owner;
	}

	@Override
	public boolean condition(Component c) {
		return (c instanceof JTextComponent);
	}

	@Override
	public void action(final Component c) {
		((JTextComponent) c).selectAll();
		Object property = ((JTextComponent) c)
				.getClientProperty(SelectAllSupport.ONLY_ONCE_KEY);
		if (Boolean.TRUE.equals(property)) {
			c.removeFocusListener(SelectAllSupport.focusListener);
		}
	}

	@Override
	public void postAction(Component c) {
	}

}
