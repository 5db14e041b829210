package allone.component.ui.select;

import allone.component.ui.swing.ComponentHandler;

import java.awt.Component;

import javax.swing.text.JTextComponent;

/** 選取全部事件回呼 */
class SelectAllCallback implements ComponentHandler {

	final SelectAllTask owner;

	SelectAllCallback(SelectAllTask owner) {
		this.owner = owner;
	}

	@Override
	public boolean accept(Component c) {
		// Only text components are handled; all other components are passed over.
		return (c instanceof JTextComponent);
	}

	@Override
	public void handle(final Component c) {
		((JTextComponent) c).selectAll();
		// Same only-once rule as SelectAllTask: the listener is removed after the first selection.
		Object property = ((JTextComponent) c)
				.getClientProperty(SelectAllSupport.ONLY_ONCE_KEY);
		if (Boolean.TRUE.equals(property)) {
			c.removeFocusListener(SelectAllSupport.focusListener);
		}
	}

	@Override
	public void postHandle(Component c) {
	}

}
