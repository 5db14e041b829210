package allone.component.ui.select;

import allone.component.ui.swing.ComponentHandler;

import java.awt.Component;

import javax.swing.text.JTextComponent;

/** 選取全部介面卸載者 */
class SelectAllRemover implements ComponentHandler {

	@Override
	public boolean accept(Component c) {
		return (c instanceof JTextComponent);
	}

	@Override
	public void handle(Component c) {
		// Removes only the listener; any only-once client property stays set.
		c.removeFocusListener(SelectAllSupport.focusListener);
	}

	@Override
	public void postHandle(Component c) {
	}

}
