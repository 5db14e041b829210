/*
 * Sortable wrapper model with auto-resort and multi-column sorting switched off. It reports itself
 * sortable only after a ColumnComparator is set, and it compares by pointing that single shared
 * comparator at a column before each comparison.
 */
package allone.ex01.client.frame.component;

import com.jidesoft.grid.SortableTableModel;

import java.util.Comparator;

import javax.swing.table.TableModel;

public class MTP3SortableTableModel extends SortableTableModel {

	public MTP3SortableTableModel(TableModel packtablemodel) {
		super(packtablemodel);
        setAutoResort(false);
        setMultiColumnSortable(false);
		setSortPriority(0);
	}

	@Override
	public boolean isSortable() {
		// Without a comparator, sorting is reported as off whatever the superclass setting is.
		return (comparator == null ? false : super.isSortable());
	}

	private ColumnComparator comparator;

	public void setComparator(ColumnComparator comparator) {
		this.comparator = comparator;
	}

	@SuppressWarnings("rawtypes")
	public Comparator getComparator(int column) {
		comparator.setColumn(column);

		return comparator;
	}

	@SuppressWarnings({  "unchecked" })
	public int compare(Object value1, Object value2, int column) {
		ColumnComparator comparator = this.comparator;
		if (comparator == null) return 0;
		// Setting the column and comparing happen under one lock on the comparator, so another
		// thread cannot change the column between the two steps.
		synchronized (comparator) {
			comparator.setColumn(column);
			return comparator.compare(value1, value2);
		}
	}
}
