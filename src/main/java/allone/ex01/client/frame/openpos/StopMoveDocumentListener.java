package allone.ex01.client.frame.openpos;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Checks are posted with invokeLater, so they run on the event thread after the document
 * notification returns. changedUpdate reports attribute changes only, which leave the text
 * unchanged, so it is ignored.
 */
class StopMoveDocumentListener implements DocumentListener{
	final TradeTableCellEditor editor;
	StopMoveDocumentListener(TradeTableCellEditor tablecelleditor){
		editor = tablecelleditor;
	}

	@Override
	public void changedUpdate(DocumentEvent documentevent) {
	}

	@Override
	public void insertUpdate(DocumentEvent documentevent) {
		SwingUtilities.invokeLater(new StopMoveInsertCheckTask(this,documentevent));
	}

	@Override
	public void removeUpdate(DocumentEvent documentevent) {
		SwingUtilities.invokeLater(new StopMoveRemoveCheckTask(this,documentevent));
	}
}
