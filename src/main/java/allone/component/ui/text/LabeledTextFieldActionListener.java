/*
 * Opens the labeled field's context menu whenever the component it listens to fires an action
 * event.
 */
package allone.component.ui.text;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LabeledTextFieldActionListener implements ActionListener {
	final LabeledTextField labeledField;

	LabeledTextFieldActionListener(LabeledTextField ltextField) {
		this.labeledField = ltextField;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		labeledField.showContextMenu();
	}
}
