package allone.component.ui.text;

import com.jidesoft.swing.LabeledTextField;

import javax.swing.JPopupMenu;

/**
 * A ContextMenuCustomizer can be used to customize the context menu that is
 * shown on right click of a {@link LabeledTextField}.
 * 
 */
public interface ContextMenuCustomizer {

	/**
	 * Customizes the context menu.
	 * @param labeledTextField
	 *            The labeled text field that caused the context menu to be
	 *            shown.
	 * @param menu
	 *            The menu to customize.
	 */
	void customizeContextMenu(LabeledTextField labeledTextField, JPopupMenu menu);
}
