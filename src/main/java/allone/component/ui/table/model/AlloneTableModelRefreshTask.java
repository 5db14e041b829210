/*
 * Runnable firing row-update events on an AlloneTableModel: all rows for a negative row, else that
 * row modulo the row count.
 */
package allone.component.ui.table.model;

/**
 * 数据刷新任务
 */
class AlloneTableModelRefreshTask implements Runnable {
	final AlloneTableModel tableModel;

	private final int row;

	AlloneTableModelRefreshTask(AlloneTableModel t, int tRow) {
		this.tableModel = t;
		this.row = tRow;
	}

	public void run() {
		if (this.row < 0) {
			tableModel.fireTableRowsUpdated(0, Integer.MAX_VALUE);
		} else if (tableModel.getRowCount() > 0) {
			// Reached only when rows are present, so the modulo never divides by zero.
			tableModel.fireTableRowsUpdated(row % tableModel.getRowCount(), row % tableModel.getRowCount());
		}// end if
	}
}
