/*
 * Recomputes a LabeledTextField's hint overlay on every document insert, removal or attribute
 * change, so the overlay tracks the current text.
 */
package allone.component.ui.text;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class LabeledTextFieldDocumentListener implements DocumentListener {

	final LabeledTextField labeledField;
	
	/**
	 * The edited field, handed to adjustOverlay along with the owner's _hintOverlayable; it is not
	 * read here.
	 */
	private final JTextField textField;

	LabeledTextFieldDocumentListener( LabeledTextField labeledTextField,JTextField field) {
		this.labeledField = labeledTextField;
		this.textField = field;
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		labeledField.adjustOverlay(textField, labeledField._hintOverlayable);
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		labeledField.adjustOverlay(textField, labeledField._hintOverlayable);
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		labeledField.adjustOverlay(textField, labeledField._hintOverlayable);
	}
}
