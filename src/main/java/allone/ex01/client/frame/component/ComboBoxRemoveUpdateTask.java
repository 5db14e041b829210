/*
 * Repeats the insertion check after text is removed. The whole editor text is read again, so a
 * deletion that leaves invalid text turns the background to the error colour. A deletion that
 * leaves a valid number updates the spinner value without the true flag. Listeners hear of invalid
 * text only when setValueFlag is clear, and exceptions are handled the same way as for inserts.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientColor;

import javax.swing.event.DocumentEvent;
import javax.swing.text.JTextComponent;

class ComboBoxRemoveUpdateTask implements Runnable {
	final DocumentEvent event;
	final ComboBoxDocumentListener listener;
	ComboBoxRemoveUpdateTask(ComboBoxDocumentListener listener, DocumentEvent event) {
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
