/*
 * Table model over an array of bank orders that also listens for cancellations. The base class
 * pulls rows through getOriginalRowData, which sorts the array in place by descending order ID,
 * and columns through initColumnBeforeInit. A cancel event on the data bus removes the matching
 * order and refreshes the table.
 */
package allone.station.bank.frame.bankorder;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.ui.table.model.JediActualColumnFilterableTableModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jedi.v7.bankserver.comm.struct.ClientBankOrder;

import unnamed.AppState2;
import unnamed.DataEvent;
import unnamed.DataEventBus;
import unnamed.DataListener;

public class BankOrderTableModel extends JediActualColumnFilterableTableModel  implements DataListener {

	private static final long serialVersionUID = 1563099718520778309L;

	private ClientBankOrder[] tableCellNodeVec = null;

	public BankOrderTableModel( ClientBankOrder[] bankOrderVec) {

		this.tableCellNodeVec = bankOrderVec;

	}

	@Override
	protected ClientBankOrder[] getOriginalRowData() {

		if (null != tableCellNodeVec) {
			Arrays.sort(tableCellNodeVec, new BankOrderModelComparator(this));
		}

		return tableCellNodeVec;
	}

	@Override
	protected void initColumnBeforeInitModel() {
		addColumnBeforeInit(BankOrderColumns.orderIdColumn, BankClientLang.LANG1031);
		addColumnBeforeInit(BankOrderColumns.bankIdColumn, BankClientLang.LANG1036);
		addColumnBeforeInit(BankOrderColumns.typeColumn, BankClientLang.LANG1115);
		addColumnBeforeInit(BankOrderColumns.stateColumn, BankClientLang.LANG1067);
		addColumnBeforeInit(BankOrderColumns.amountColumn, BankClientLang.LANG1034);
		addColumnBeforeInit(BankOrderColumns.orderTimeColumn, BankClientLang.LANG1112);

		// The deposit URL and copy columns are added only if AppState2.enabled is set when this
		// method runs.
		if (AppState2.enabled) {
			addColumnBeforeInit(BankOrderColumns.depositUrlColumn, BankClientLang.LANG1116);
			addColumnBeforeInit(BankOrderColumns.copyColumn, "");
		}

	}

	@Override
	protected void initModelOthers() {
		
		// Paired with the removal in clearModelBeforeDestroy, so that the model stops receiving
		// cancel events once destroyed.
		DataEventBus.getInstance().addListener(this, "NAME_BANKORDER_CANCEL");

	}

	@Override
	protected void clearModelBeforeDestroy() {
		
		DataEventBus.getInstance().removeListener(this, "NAME_BANKORDER_CANCEL");
		
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex, String columnId) {

		// Only the button columns are editable, which lets the editor's buttons receive clicks;
		// every other cell is read-only.
		if (columnId.equals(BankOrderColumns.depositUrlColumn)
				|| columnId.equals(BankOrderColumns.copyColumn)) {
			return true;
		}
		else {
			return false;
		}
	}

	@Override
	public void onDataChange(DataEvent e) {
		List newBanks = new ArrayList();
		// The event data's string form must parse as a long, and the array must be non-null for
		// the loop. Example: rows 8, 5, 3 with data "5" leave 8, 3 in their existing order; every
		// row carrying that ID is dropped.
		long bankOrderId = Long.parseLong(e.getData().toString());
		for (ClientBankOrder bankorder : tableCellNodeVec) {
			if (bankorder.getOrderID() != bankOrderId) {
				newBanks.add(bankorder);
			}
		}
		tableCellNodeVec = null;
		tableCellNodeVec = (ClientBankOrder[]) newBanks.toArray(new ClientBankOrder[0]);
		updateTable();
	}

}
