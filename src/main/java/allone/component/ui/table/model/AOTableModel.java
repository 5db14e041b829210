/*
 * Abstract Swing table model where each row is one object: getValueAt returns that whole row
 * object whatever the column, and getColumnClass reports the constructor's class for all columns.
 * Setup runs through initModelAfterConstruct. It calls the subclass to register columns with
 * addColumnBeforeInit, builds the column ID to index map, runs the subclass's remaining setup,
 * then loads rows. Rows are an array snapshot taken from getOriginalRowData on each
 * fireTableDataChanged. refreshTableData repaints rows through AOTableModelRefreshTask on the
 * Swing event thread.
 */
package allone.component.ui.table.model;

import allone.component.ui.table.AOTable;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

import unnamed.ListenerUtils;

public abstract class AOTableModel extends AbstractTableModel {

	private static final long serialVersionUID = -4547889472691517627L;

	protected AOTable table = null;

	private ArrayList _columnIDList = new ArrayList();

	private HashMap _columnIDNameMap = new HashMap();

	protected HashMap _columnID2IndexMap = new HashMap();

	protected Object[] tableRowDataVec = null;

	private boolean autoLayoutTableForFilterEvent = false;

	private EventListenerList listenerList = new EventListenerList();

	private Class dataType;

	public AOTableModel(Class cls) {
		this.dataType = cls;
	}

	/**
	 * The order matters: the index map holds only the columns present when it is built, so columns
	 * added later get -1 from getColumnIndex until initColumnID2IndexMap runs again.
	 */
	public void initModelAfterConstruct() {
		this.initColumnBeforeInitModel();
		this.initColumnID2IndexMap();
		this.initModelOthers();

		this.fireTableDataChanged();
	}

	@SuppressWarnings("unchecked")
	public Class getColumnClass(int columnIndex) {
		return this.dataType;
	}

	@SuppressWarnings("unchecked")
	protected abstract void initModelOthers();

	public String getColumnIDFromColumnIndex(int columnIndex) {
		return (String) _columnIDList.get(columnIndex);
	}

	public String getColumnName(int column) {
		String tColumnID = getColumnIDFromColumnIndex(column);
		return (String) _columnIDNameMap.get(tColumnID);
	}

	public int getColumnCount() {
		return this._columnIDList.size();
	}

	public int getRowCount() {
		if (this.tableRowDataVec == null)
			return 0;

		return tableRowDataVec.length;
	}

	@SuppressWarnings("unchecked")
	public Object getValueAt(int rowIndex, int columnIndex) {
		if (this.tableRowDataVec == null)
			return null;

		try {
			// An out-of-range row index throws inside the try, so it is printed and null is
			// returned instead.
			return this.tableRowDataVec[rowIndex];
		} catch (Exception e) {
			e.printStackTrace();
		}// end try

		return null;
	}

	/**
	 * A repeated column ID keeps its last position: IDs a, b, a map a to 2.
	 */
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

	@SuppressWarnings("unchecked")
	public void addColumnBeforeInit(String colID, String colName) {
		_columnIDList.add(colID);
		_columnIDNameMap.put(colID, colName);
	}

	@SuppressWarnings("unchecked")
	public void setColumnText(String colID, String colText) {
		// Only renames IDs already registered; an unknown ID is ignored rather than added as a
		// column.
		if (_columnIDNameMap.containsKey(colID)) {
			_columnIDNameMap.put(colID, colText);
		}// end if
	}

	// 刷新表格数据
	protected void refreshTableData() {
		// -1 makes the refresh task update every row.
		refreshTableData(-1);
	}

	protected void refreshTableData(int tRefreshRow) {
		Runnable rs = new AOTableModelRefreshTask(this, tRefreshRow);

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
		// The snapshot is replaced before the event fires, so handlers reading the model see the
		// new rows.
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
	 * 添加表格model更新通知
	 */
	public void addTableModelUpdateListener(TableModelUpdateListener tListener) {
		ListenerUtils.addListener(tListener, TableModelUpdateListener.class, this.listenerList);
	}// end method

	public void removeTableModelUpdateListener(TableModelUpdateListener tListener) {
		ListenerUtils.removeListener(tListener, TableModelUpdateListener.class, this.listenerList);
	}// end method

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
