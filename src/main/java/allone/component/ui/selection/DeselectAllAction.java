/*
 * Button handler that clears the whole selection of the filter panel's selector when its action
 * fires.
 */
package allone.component.ui.selection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeselectAllAction implements ActionListener {
	DeselectAllAction(DefaultSelectorFilterPanel panel) {
		super();
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		panel.getSelector().deselectAll();
	}

	final DefaultSelectorFilterPanel panel;
}
