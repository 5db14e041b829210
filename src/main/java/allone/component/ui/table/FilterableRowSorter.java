/*
 * Row sorter whose comparator for each column combines one shared CellComparator with the column
 * ID that the AOTableModel gives for that index. With no comparator set, every column sorts by the
 * string form of its values.
 */
package allone.component.ui.table;

import allone.component.ui.table.model.AOTableModel;

import java.util.Comparator;

import javax.swing.table.TableRowSorter;

import unnamed.CellComparator;
import unnamed.ColumnComparator;

public class FilterableRowSorter extends TableRowSorter {
	private CellComparator rowComparator;

	public Comparator getColumnComparator(String columnID) {
		if (rowComparator == null)
			return null;
		return new ColumnComparator(columnID, rowComparator);
	}

	public CellComparator getRowComparator() {
		return rowComparator;
	}

	public void setRowComparator(CellComparator rowComparator) {
		this.rowComparator = rowComparator;
	}

	@Override
	public Comparator getComparator(int column) {
		// The model must be an AOTableModel, which AOTable's setModel and setRowSorter arrange.
		String n = ((AOTableModel) getModel()).getColumnIDFromColumnIndex(column);
		return getColumnComparator(n);
	}

	@Override
	protected boolean useToString(int column) {
		if (getComparator(column) == null)
			return true;
		return false;
	}
}
