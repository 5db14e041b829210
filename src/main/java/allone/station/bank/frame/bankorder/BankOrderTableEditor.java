/*
 * Cell editor for the bank order table that turns the deposit URL and copy columns into live
 * buttons. Each edit stores the row's order in a field, which the link and copy listeners read
 * when their button is pressed before ending the edit through fireEditingStopped. Other columns
 * fall back to the base editor.
 */
package allone.station.bank.frame.bankorder;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.ui.table.JediFilterableSortTable;
import allone.station.bank.ui.table.editor.JediAbstractTableCellEditor;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.JButton;

import jedi.v7.bankserver.comm.struct.ClientBankOrder;

public class BankOrderTableEditor extends JediAbstractTableCellEditor {

	private static final long serialVersionUID = -503205860243100867L;
	
	/**
	 * Order of the row most recently handed to the editor; null until the first edit starts.
	 */
	ClientBankOrder order;
	
	JButton linkButton;
	JButton copyButton;
	
	public BankOrderTableEditor() {
		initLinkButton();
		initCopyButton();
	}

	public Component getTableCellEditorComponentWithID(JediFilterableSortTable table, ClientBankOrder data, boolean isSelected, int row, int column, String columnId) {
		
		order = data;
		
		if (columnId.equals(BankOrderColumns.depositUrlColumn)) {
			linkButton.setText(BankClientLang.LANG1121);
			// The button is enabled whenever the order's deposit URL is non-null, and focus is
			// requested so that a single click reaches it.
			linkButton.setEnabled((null != data.getDepositUrl()));
			if (!linkButton.isFocusOwner()) {
				linkButton.requestFocus();
			}
			return linkButton;
		}
		else if (columnId.equals(BankOrderColumns.copyColumn)) {
			copyButton.setText(BankClientLang.LANG1117);
			copyButton.setEnabled((null != data.getDepositUrl()));
			if (!copyButton.isFocusOwner()) {
				copyButton.requestFocus();
			}
			return copyButton;
		}
		else {
			return super.getTableCellEditorComponent(table, data, isSelected, row, column);
		}
		
	}

	private void initCopyButton() {
		copyButton = new JButton();
		copyButton.setMargin(new Insets(1,1,1,1));

		copyButton.addActionListener(new CopyButtonListener(this));
	}

	private void initLinkButton() {
		linkButton = new JButton();
		linkButton.setMargin(new Insets(1,1,1,1));

		linkButton.addActionListener(new LinkButtonListener(this));
	}

	@Override
	public Component getTableCellEditorComponentWithID(
			JediFilterableSortTable table, Object value, boolean isSelected,
			int row, int column, String columnId) {
		// The cast gives the argument the static type ClientBankOrder, so this call resolves to
		// the typed overload rather than recursing.
		return getTableCellEditorComponentWithID(table, (ClientBankOrder)value, isSelected, row, column, columnId);
	}

	/**
	 * Declared here so the button listeners of this package can stop the editing.
	 */
	@Override
	protected void fireEditingStopped() {
		super.fireEditingStopped();
	}

}
