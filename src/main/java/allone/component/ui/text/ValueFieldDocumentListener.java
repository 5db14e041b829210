/*
 * Forwards every insert or removal in the value field's document to onFieldDataChange, so the text
 * color is rechecked after each edit; attribute changes are ignored.
 */
package allone.component.ui.text;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class ValueFieldDocumentListener implements DocumentListener{
	final ValueField valueField;
	ValueFieldDocumentListener(ValueField field){
		valueField = field;
	}
	@Override
	public void removeUpdate(DocumentEvent e) {
		valueField.onFieldDataChange();
	}
	@Override
	public void insertUpdate(DocumentEvent e) {
		valueField.onFieldDataChange();
	}
	@Override
	public void changedUpdate(DocumentEvent e) {
	}
}
