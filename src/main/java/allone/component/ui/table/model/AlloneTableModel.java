/*
 * Abstract Swing table model with one object per row and string column IDs, which also listens for
 * column filter changes. Columns are registered through addColumnBeforeInit during
 * initModelAfterConstruct, then indexed by ID. Rows stay empty until fireTableDataChanged pulls an
 * array from getOriginalRowData. Column visibility combines a hidable rule, under which column 0
 * is always shown, with the optional FilterModel from setColumnFilter. A filter event rebuilds the
 * table structure and asks the owning AOTable to relayout, so the table field must be assigned
 * before such events arrive.
 */
package allone.component.ui.table.model;

import allone.component.ui.table.AOTable;
import allone.component.ui.table.notify.TableColumnFilterEvt;
import allone.component.ui.table.notify.TableColumnFilterListener;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

import unnamed.FilterModel;

public abstract class AlloneTableModel extends AbstractTableModel implements TableColumnFilterListener {

	private static final long serialVersionUID = -4547889472691517627L;

	protected AOTable table = null;

	protected FilterModel columnFilter = null;

	private ArrayList _columnIDList = new ArrayList();
	private HashMap _columnIDNameMap = new HashMap();
	protected HashMap _columnID2IndexMap = new HashMap();

	protected Object[] tableRowDataVec = null;

	private boolean autoLayoutTableForFilterEvent = false;

	/**
	 * Columns must be registered before the index map is built; columns added afterwards are
	 * unknown to getColumnIndex, which returns -1 for them.
	 */
	public void initModelAfterConstruct() {
		this.initColumnBeforeInitModel();
		this.initColumnID2IndexMap();

		this.initModelOthers();
	}

	protected abstract void initModelOthers();

	public void setColumnFilter(FilterModel columnFilter) {
		this.columnFilter = columnFilter;
	}

	public String getColumnIDFromColumnIndex(int columnIndex) {
		return (String) _columnIDList.get(columnIndex);
	}

	public String getColumnName(int column) {
		String tColumnID = getColumnIDFromColumnIndex(column);
		return (String) _columnIDNameMap.get(tColumnID);
	}

	public void onTableColumnFilterChanged(TableColumnFilterEvt evt) {
		// Fires a structure change, so listeners treat the columns as changed, before calling
		// relayout on the owning table.
		this.fireTableStructureChanged();

		table.doAutoLayout();
	}

	public int getColumnCount() {
		return this._columnIDList.size();
	}

	public int getRowCount() {
		if (this.tableRowDataVec == null)
			return 0;

		return tableRowDataVec.length;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		if (this.tableRowDataVec == null)
			return null;

		try {
			// The row object itself is returned for every column; a bad row index is printed and
			// gives null.
			return this.tableRowDataVec[rowIndex];
		} catch (Exception e) {
			e.printStackTrace();
		}// end try

		return null;
	}

	public boolean isColumnVisableFromColumnIndex(int columnIndex) {
		return isColumnVisable(getColumnIDFromColumnIndex(columnIndex));
	}

	/**
	 * Checks run in order: an unhidable column or a missing filter both mean visible, and only
	 * then does the filter's isFiltered result decide.
	 */
	public boolean isColumnVisable(String colID) {
		if (!isColumnHidable(colID)) {
			// if not column filterable , defaultly always visiable
			return true;
		}

		if (columnFilter == null) {
			// if no filter, defaultly always visiable
			return true;
		}

		return columnFilter.isFiltered(colID);
	}

	public boolean isColumnHidableFromColumnIndex(int columnIndex) {
		return isColumnHidable(getColumnIDFromColumnIndex(columnIndex));
	}

	public boolean isColumnHidable(String colID) {
		// An unregistered ID yields -1 here, so it counts as hidable; only the ID at index 0 is
		// not hidable.
		if (this.getColumnIndex(colID) == 0) {
			// first is always there
			return false;
		}

		return true;
	}

	public void initColumnID2IndexMap() {
		_columnID2IndexMap.clear();

		for (int i = 0; i < _columnIDList.size(); i++) {
			_columnID2IndexMap.put(_columnIDList.get(i), i);
		}// end for
	}

	public int getColumnIndex(String colID) {
		if (_columnID2IndexMap.containsKey(colID)) {
			return (Integer) _columnID2IndexMap.get(colID);
		}// end if

		return -1;
	}

	public void addColumnBeforeInit(String colID, String colName) {
		_columnIDList.add(colID);
		_columnIDNameMap.put(colID, colName);
	}

	public void setColumnText(String colID, String colText) {
		// Unknown IDs are ignored, so this cannot add a column.
		if (_columnIDNameMap.containsKey(colID)) {
			_columnIDNameMap.put(colID, colText);
		}// end if
	}

	// 刷新表格数据
	protected void refreshTableData() {
		refreshTableData(-1);
	}

	protected void refreshTableData(int tRefreshRow) {
		// -1 from refreshTableData() makes the task update every row; other values are wrapped by
		// the row count.
		Runnable rs = new AlloneTableModelRefreshTask(this, tRefreshRow);

		if (SwingUtilities.isEventDispatchThread()) {
			// Ensure the runnable does not execute asynchronously.
			// swring事件分发线程
			rs.run();
		} else {
			SwingUtilities.invokeLater(rs);
		}// end if
	}

	public boolean isCellEditable(int row, int column) {
		return isCellEditable(row, column, this.getColumnIDFromColumnIndex(column));
	}

	public boolean isCellEditable(int row, int column, String colID) {
		return false;
	}

	public void fireTableDataChanged() {
		// The snapshot is replaced before the event fires, so handlers read the new rows.
		this.tableRowDataVec = this.getOriginalRowData();

		super.fireTableChanged(new TableModelEvent(this));
	}

	protected abstract void initColumnBeforeInitModel();

	protected abstract Object[] getOriginalRowData();

	protected abstract void clearModelBeforeDestroy();

	public boolean isAutoLayoutTableForFilterEvent() {
		return autoLayoutTableForFilterEvent;
	}

	public void setAutoLayoutTableForFilterEvent(boolean autoLayout) {
		this.autoLayoutTableForFilterEvent = autoLayout;
	}

	/**
	 * 清空资源
	 */
	public void destroy() {
		// Exceptions from subclass cleanup are printed and not rethrown.
		try {
			this.clearModelBeforeDestroy();
		} catch (Exception e) {
			e.printStackTrace();
		}// end try
	}

}
