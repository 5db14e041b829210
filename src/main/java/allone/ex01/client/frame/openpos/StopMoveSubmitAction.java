/*
 * Starts a background StopMoveTask2 when the stop-move input is submitted; StopMoveTask2
 * re-enables the field when it finishes, whatever the outcome.
 */
package allone.ex01.client.frame.openpos;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

class StopMoveSubmitAction implements ActionListener
{

	final JTextField	field;

	final TTrade4CFD	cfd;
	final TTradeTable	table;

	StopMoveSubmitAction(final TTradeTable tTradeTable, final JTextField input, final TTrade4CFD trade)
	{
		this.table = tTradeTable;

		this.field = input;
		this.cfd = trade;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// 在后台线程提交，提交期间置灰输入框
		this.field.setEnabled(false);
		// The field is disabled before the thread starts, so it cannot be edited or resubmitted
		// while the request is running.
		new StopMoveTask2(this).start();
	}

}
