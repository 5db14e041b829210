/*
 * Button handler that asks the filter panel's selector to select all data passing its filter,
 * through selectAllFilterData.
 */
package allone.component.ui.selection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectAllAction implements ActionListener {
	SelectAllAction(DefaultSelectorFilterPanel panel) {
		super();
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		panel.getSelector().selectAllFilterData();
	}

	final DefaultSelectorFilterPanel panel;
}
