/*
 * When the editor's field fires an action, it disables the field and starts a StopMoveTask, which
 * reaches the editor through this listener.
 */
package allone.ex01.client.frame.openpos;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StopMoveEditorActionListener implements ActionListener {
	final TradeTableCellEditor editor;
	StopMoveEditorActionListener(TradeTableCellEditor editor) {
		this.editor = editor;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Disabling the field first keeps further input out while the task runs.
		editor.field.setEnabled(false);
		(new StopMoveTask(this)).start();
	}
}
