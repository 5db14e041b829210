/*
 * Edits, in a text field, the moving-stop gap of the order linked to an open trade. Editing is
 * offered only when the trade has a linked order whose stop is not guaranteed; otherwise
 * getTableCellEditorComponent returns null. On commit, getCellEditorValue parses the text, and if
 * the gap changed and passes the minimum-gap rule, it starts a StopMoveChangeTask with the new
 * value. The trade itself is returned as the cell value, and the field's document and action
 * listeners are built on this editor.
 */
package allone.ex01.client.frame.openpos;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountRegistry;

public class TradeTableCellEditor extends AbstractCellEditor implements
		TableCellEditor {
	/**
	 * Trade of the cell being edited; set when editing starts and read on commit.
	 */
	TTrade4CFD openPosition;
	JTextField field;

	public TradeTableCellEditor() {
		init();
	}

	private void init() {
		field = new JTextField();
		field.getDocument().addDocumentListener(
				new StopMoveDocumentListener(this));
		field.addActionListener(new StopMoveEditorActionListener(this));
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		if (value instanceof TTrade4CFD) {
			this.openPosition = (TTrade4CFD) value;
			TOrders4CFD order = AccountRegistry.getInstance().getOrder(
					this.openPosition.getCorOrderID());
			if (order != null) {
				if (order.getIsStopGuaranteed() != 1) {
					field.setText(order.getStopMoveGap() + "");
					return field;
				}
			}
		}
		return null;
	}

	@Override
	public Object getCellEditorValue() {
		String sText = field.getText().trim();
		int move = 0;
		try {
			// Blank text means 0. Non-numeric text throws, and the exception is only printed, so
			// no change task starts.
			if (sText.length() != 0)
				move = Integer.parseInt(sText);

			TOrders4CFD corOrder = AccountRegistry.getInstance().getOrder(
					this.openPosition.getCorOrderID());
			if (corOrder.getStopMoveGap() != move) {
				int stopMinGap = InstrumentRegistry.getInstance()
						.findInstrument(this.openPosition.getInstrument())
						.getMoveStopMinGap();

				// 0 turns the moving stop off, other values must reach the minimum gap
				if (move == 0 || move >= stopMinGap) {
					new StopMoveChangeTask(this, move).start();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return openPosition;
	}
}
