/*
 * Sets the item chosen in the filter panel's data set box to selected or unselected, matching a
 * check box's state. When no item is chosen, the action is ignored.
 */
package allone.component.ui.selection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class SelectCheckBoxAction implements ActionListener {
	SelectCheckBoxAction(DefaultSelectorFilterPanel panel, JCheckBox checkBox) {
		super();
		this.panel = panel;
		this.checkBox = checkBox;
	}

	public void actionPerformed(ActionEvent e) {
		Object selectedItem = panel.dataSetBox.getSelectedItem();
		if (selectedItem != null) {
			panel.getSelector().setSelected(selectedItem, checkBox.isSelected());
		}
	}
	final DefaultSelectorFilterPanel panel;
	private final JCheckBox checkBox;
}
