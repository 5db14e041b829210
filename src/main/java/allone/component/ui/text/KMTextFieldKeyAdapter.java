/*
 * Reacts to the K or M key, in either case, by parsing the field's current text to a double and
 * replacing the text with the result of KMTextField.K or KMTextField.M.
 */
package allone.component.ui.text;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KMTextFieldKeyAdapter extends KeyAdapter {

	final KMTextField textField;

	KMTextFieldKeyAdapter(KMTextField schedulableField) {
		this.textField = schedulableField;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		// Disabled or read-only fields are left alone, so the shorthand keys only rewrite text the
		// user can edit.
		if (!textField.isEnabled() || !textField.isEditable()) {
			return;
		}
		if(Character.toUpperCase(e.getKeyChar()) == 'K'){
			String fmtStr = KMTextField.K(Double.parseDouble
					(KMTextField.getStr(textField.getText().toString())));
			textField.setText(fmtStr);
		}else if(Character.toUpperCase(e.getKeyChar()) == 'M'){
			String fmtStr = KMTextField.M(Double.parseDouble(KMTextField.getStr(textField.getText().toString()))); 
			textField.setText(fmtStr);
		}
    }
}
