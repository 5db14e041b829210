/*
 * Watches the stop-move field's document and, after each insert or removal, queues a check on the
 * Swing event thread that colours the field as valid or invalid.
 */
package allone.ex01.client.frame.openpos;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class StopMoveDocumentListener implements DocumentListener{
	final TradeTableCellEditor editor;
	StopMoveDocumentListener(TradeTableCellEditor editor){
		this.editor = editor;
	}

	/**
	 * Attribute-only changes leave the text as it is, so there is nothing to check.
	 */
	@Override
	public void changedUpdate(DocumentEvent e) {
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		// invokeLater runs the check after the current edit has finished, so the task reads the
		// full new text.
		SwingUtilities.invokeLater(new StopMoveInsertCheckTask(this,e));
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		SwingUtilities.invokeLater(new StopMoveRemoveCheckTask(this,e));
	}
}
