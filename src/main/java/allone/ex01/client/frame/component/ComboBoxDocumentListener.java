/*
 * Forwards edits in a ComboBoxSpinner's text editor to tasks queued on the event thread.
 * Insertions and removals each get their own task; attribute-only changes are ignored.
 */
package allone.ex01.client.frame.component;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class ComboBoxDocumentListener implements DocumentListener {
	final ComboBoxSpinner spinner;
	ComboBoxDocumentListener(ComboBoxSpinner spinner) {
		this.spinner = spinner;
	}
	@Override
	public void changedUpdate(DocumentEvent e) {
	}
	@Override
	public void insertUpdate(final DocumentEvent e) {	
		// Queued with invokeLater so the check and any spinner update run after this document
		// notification has returned.
		SwingUtilities.invokeLater(new ComboBoxInsertUpdateTask(this, e));
	}
	@Override
	public void removeUpdate(DocumentEvent e) {
		SwingUtilities.invokeLater(new ComboBoxRemoveUpdateTask(this, e));
	}
}
