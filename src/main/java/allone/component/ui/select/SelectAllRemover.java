/*
 * Handler for JideSwingUtilities.setRecursively that takes the shared focus listener off each
 * JTextComponent in a component tree; any only-once client property stays set on the component.
 */
package allone.component.ui.select;

import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Component;

import javax.swing.text.JTextComponent;

/** 選取全部介面卸載者 */
class SelectAllRemover implements JideSwingUtilities.Handler {

	@Override
	public boolean condition(Component c) {
		return (c instanceof JTextComponent);
	}

	@Override
	public void action(Component c) {
		c.removeFocusListener(SelectAllSupport.focusListener);
	}

	@Override
	public void postAction(Component c) {
	}

}
