/*
 * Makes the input editable exactly while the checkbox is checked, reading the checkbox state
 * itself rather than the event.
 */
package allone.component.ui.text;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ValueFieldItemListener implements ItemListener {
	final ValueField valueField;
	ValueFieldItemListener(ValueField field){
		valueField = field;
	}
	@Override
	public void itemStateChanged(ItemEvent e) {
		valueField.inputField.setEditable(valueField.selectCheckBox.isSelected());
	}
}
