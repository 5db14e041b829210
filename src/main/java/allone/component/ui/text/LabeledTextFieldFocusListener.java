/*
 * Recomputes the LabeledTextField hint overlay whenever the given text field gains or loses focus,
 * so the overlay follows focus as well as content; both events make the same adjustOverlay call.
 */
package allone.component.ui.text;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

class LabeledTextFieldFocusListener implements FocusListener {
	final LabeledTextField labeledField;
	private final JTextField textField;
	LabeledTextFieldFocusListener(LabeledTextField labeledTextField,JTextField field){
		this.labeledField = labeledTextField;
		this.textField = field;
	}

	@Override
	public void focusLost(FocusEvent e) {
		labeledField.adjustOverlay(textField, labeledField._hintOverlayable);
	}

	@Override
	public void focusGained(FocusEvent e) {
		labeledField.adjustOverlay(textField, labeledField._hintOverlayable);
	}
}
