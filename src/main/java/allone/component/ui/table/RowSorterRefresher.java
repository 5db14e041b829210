package allone.component.ui.table;

import javax.swing.table.TableRowSorter;

import allone.component.ui.table.notify.ColumnChangeListener;

/**
 * This class forces row sorter to sort table rows when received a column change event.
 */
class RowSorterRefresher implements ColumnChangeListener {
	private final AOTable table;

	RowSorterRefresher(AOTable t) {
		table = t;
	}

	@Override
	public void onColumnChanged() {
		// Assumes a TableRowSorter is installed; applyTableSettings installs one through
		// setRowFilter before registering this listener.
		TableRowSorter sorter = (TableRowSorter) table.getRowSorter();
		sorter.sort();
	}
}
