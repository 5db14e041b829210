/*
 * Watches the stop-move text field and, on each insertion or removal, queues a validator on the
 * event thread that recolours the field; attribute-only changes are ignored.
 */
package allone.ex01.client.frame.trade1;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

class StopMoveInputListener implements DocumentListener {

	final JTextField inputField;
	final TTrade4CFD trade;
	final TradeTable table;

	StopMoveInputListener(TradeTable table, JTextField inputField,
			TTrade4CFD trade) {
		super();
		this.table = table;
		this.inputField = inputField;
		this.trade = trade;
	}

	public void changedUpdate(DocumentEvent e) {
	}

	public void insertUpdate(DocumentEvent e) {
		// Deferred with invokeLater so that the recolouring happens after the document
		// notification has finished, not from inside it.
		SwingUtilities.invokeLater(new StopMoveInsertValidator(
				this, e));
	}

	public void removeUpdate(DocumentEvent e) {
		SwingUtilities.invokeLater(new StopMoveRemoveValidator(
				this, e));
	}
}
