/*
 * Validates the stop-move input as the user edits it. Insertions and removals each queue a
 * validation task that recolours the field against the trade's instrument minimum gap; attribute
 * changes are ignored.
 */
package allone.ex01.client.frame.openpos;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

class StopMoveInputListener implements DocumentListener
{

	final JTextField	field;
	final TTrade4CFD	cfd;
	final TTradeTable	table;

	StopMoveInputListener(final TTradeTable tTradeTable, final JTextField field, final TTrade4CFD cfd)
	{
		this.table = tTradeTable;
		this.field = field;
		this.cfd = cfd;
	}

	@Override
	public void insertUpdate(DocumentEvent e)
	{
		// invokeLater runs the check on the event dispatch thread after this notification returns,
		// so the task reads the document with the edit applied.
		SwingUtilities.invokeLater(new InsertValidateTask(this, e));
	}

	@Override
	public void removeUpdate(DocumentEvent e)
	{
		SwingUtilities.invokeLater(new RemoveValidateTask(this, e));
	}

	@Override
	public void changedUpdate(DocumentEvent e)
	{

	}

}
