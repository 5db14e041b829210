/*
 * Sorting wrapper around a JediActualColumnFilterableTableModel. It delegates row comparisons by
 * column index to the wrapped model's comparator and reports itself unsortable until
 * setRowComparable supplies one.
 */
package allone.station.bank.ui.table.model;

import com.jidesoft.grid.SortableTableModel;

public class JediPackSortableTableModel extends SortableTableModel {
	
	private static final long serialVersionUID = -5537468368708478780L;
	private JediActualColumnFilterableTableModel actualColumnFilterableModel;

	public JediPackSortableTableModel(JediActualColumnFilterableTableModel actualColumnFilterableModel) {
		super(actualColumnFilterableModel);
		this.actualColumnFilterableModel = actualColumnFilterableModel;
	}
	
	public boolean isSortable() {
		return actualColumnFilterableModel.getRowComparable() == null ? false : super.isSortable();
	}
	
	public int compare(Object o1, Object o2, int col) {
		return actualColumnFilterableModel.compareFromColumnIndex(o1, o2, col);
	}
}
