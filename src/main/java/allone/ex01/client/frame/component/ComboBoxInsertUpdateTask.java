/*
 * Checks the combo editor's full text after an insertion. Valid text gets the valid background
 * colour and becomes the spinner value, passed with the false flag. Invalid text gets the error
 * colour, and change listeners are notified unless setValueFlag is set. A parse or cast failure
 * also shows the error colour. If the document text can't be read, the failure is only printed.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientColor;

import javax.swing.event.DocumentEvent;
import javax.swing.text.JTextComponent;

class ComboBoxInsertUpdateTask implements Runnable {
	final ComboBoxDocumentListener listener;
	final DocumentEvent event;
	ComboBoxInsertUpdateTask(ComboBoxDocumentListener listener, DocumentEvent event) {
		this.listener = listener;
		this.event = event;
	}
	public void run() {
		try {
			String str = event.getDocument().getText(0, event.getDocument().getLength());
			try {
				if (listener.spinner.isVaidValue(str)) {
					((JTextComponent)listener.spinner.box.getEditor().getEditorComponent()).setBackground(ClientColor.Color_InputValid);
					listener.spinner.setCurrentValue(Float.parseFloat(str), false);
				} else {
					((JTextComponent)listener.spinner.box.getEditor().getEditorComponent()).setBackground(ClientColor.Color_InputError);
					// Listeners are notified of invalid input only when the spinner is not in the
					// middle of setting its own value.
					if (!listener.spinner.setValueFlag)
						listener.spinner.notifyChangeListener();
				}
			} catch (Exception ex) {
				((JTextComponent)listener.spinner.box.getEditor().getEditorComponent()).setBackground(ClientColor.Color_InputError);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
