/*
 * On a combo-box action, parses the selected item as a float and pushes it to the spinner with the
 * true flag. A null item becomes the text "null", fails to parse, and is ignored along with any
 * other non-numeric text.
 */
package allone.ex01.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComboBoxEditListener implements ActionListener {
	final ComboBoxSpinner spinner;
	ComboBoxEditListener(ComboBoxSpinner spinner) {
		this.spinner = spinner;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			spinner.setCurrentValue(Float.parseFloat(spinner.box.getSelectedItem()+""), true);
		} catch (Exception ex) {}
	}
}
