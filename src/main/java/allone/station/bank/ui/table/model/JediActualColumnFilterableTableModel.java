/*
 * Abstract table model that holds one object per row and manages column IDs, row filtering,
 * optional column hiding, sorting hooks and the refresh cycle for a JediFilterableSortTable.
 * Subclasses register columns in initColumnBeforeInitModel through addColumnBeforeInit, and
 * initModelAfterConstruct then builds the ID-to-index map. An update pulls getOriginalRowData and
 * passes it through the optional row filter. It stores the result and fires Swing events on the
 * event dispatch thread, then notifies update listeners so dependent models refresh. Updates run
 * at once or, after startUpdateInThreadModel, are coalesced by an UpdateTimer and applied on its
 * ticks.
 */
package allone.station.bank.ui.table.model;

import allone.station.bank.ui.table.JediFilterableSortTable;

import com.jidesoft.grid.AbstractSpanTableModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.swing.SwingUtilities;

import unnamed.ColumnComparator2;
import unnamed.ColumnFilter2;
import unnamed.ColumnFilterListener2;
import unnamed.FilterModel2;
import unnamed.RowFilterListener2;
import unnamed.ValueChangeListener;

public abstract class JediActualColumnFilterableTableModel extends AbstractSpanTableModel 
																 implements ColumnFilterListener2, RowFilterListener2 {

	private static final long serialVersionUID = -5643228889682471361L;

	protected JediFilterableSortTable table = null;
	protected ColumnFilter2 columnFilter = null;
	protected FilterModel2 rowFilter = null;
	
	/**
	 * Column IDs in registration order; a column's position in this list is its model column
	 * index.
	 */
	private ArrayList _columnIDList = new ArrayList();
	/**
	 * Maps column ID to display name; the LinkedHashMap keeps registration order.
	 */
	private HashMap _columnIDNameMap = new LinkedHashMap();
	
	protected HashMap _columnID2IndexMap = new HashMap();
	
	/**
	 * Current rows after row filtering; null until the first update, and the model reports zero
	 * rows while it is null.
	 */
	protected Object[] tableRowDataVec = null;
	
	protected ColumnComparator2 rowComparable = null;
	
	protected ValueChangeListener forwardTableRowChangedListner = null;
	
	private boolean autoLayoutTableForFilterEvent = false;
	
	private ArrayList updateListenerList = new ArrayList();
	
	/**
	 * Non-null once startUpdateInThreadModel has run; from then on updateTable only queues work
	 * for the timer.
	 */
	private UpdateTimer _updateThread = null;
	
	/**
	 * Order matters: initColumnBeforeInitModel fills the ID list, the index map is then built from
	 * it, and only then does subclass setup run.
	 */
	public void initModelAfterConstruct() {
		
		initColumnBeforeInitModel();
		
		initColumnID2IndexMap();
		
		initModelOthers();
	}
	
	protected abstract void initModelOthers();
	
	public void startUpdateInThreadModel(int msInterval) {
		
		// A second call keeps the first timer and ignores the new interval.
		if(_updateThread == null) {
			_updateThread = new UpdateTimer(this, msInterval);
			_updateThread.start();
		}
	}
	
	public JediFilterableSortTable getTable() {
		return table;
	}

	public void __setTable(JediFilterableSortTable table) {
		this.table = table;
	}
	
	public void setForwardTableRowChangedListner(
							ValueChangeListener forwardTableRowChangedListner) {
		this.forwardTableRowChangedListner = forwardTableRowChangedListner;
	}

	public void setColumnFilter(ColumnFilter2 columnFilter) {
		this.columnFilter = columnFilter;
	}

	public void setRowFilter(FilterModel2 rowFilter) {
		this.rowFilter = rowFilter;
	}

	public String getColumnIDFromColumnIndex(int columnIndex) {
		
		return (String) _columnIDList.get(columnIndex);
					
	}
	
	public String getColumnName(int columnIndex) {
		
		String columnID = getColumnIDFromColumnIndex(columnIndex);
		
		return (String) _columnIDNameMap.get(columnID);
	}
	
	public String[] getVisibleColumnIDs() {
		
		ArrayList visibleColumnIDList = new ArrayList(_columnIDList.size());
		
		Iterator i = _columnIDList.iterator();
		
		while(i.hasNext()) {
			String columnID = (String) i.next();
			if(isColumnVisable(columnID)) {
				visibleColumnIDList.add(columnID);
			}
		}
		
		return (String[])visibleColumnIDList.toArray(new String[0]);
	}	
	
	public ColumnComparator2 getRowComparable() {
		return rowComparable;
	}

	public void setRowComparable(ColumnComparator2 rowComparable) {
		this.rowComparable = rowComparable;
	}
	
	protected Object[] getFilteredRowData() {
		
		Object[] rowData = getOriginalRowData();
		
		// With no row filter the subclass's raw array is used as is.
		if(rowFilter != null) {
			rowData = rowFilter.filter(rowData);
		}
		
		return rowData;
	}
	
	public void updateTable() {
		updateTable(true);
	}
	
	public void updateTable(boolean autoLayout) {
		
		// With a timer the request is coalesced and applied on a later tick; otherwise the update
		// runs now.
		if(_updateThread != null) {
			_updateThread.requestUpdate(autoLayout);
		} else {
			_doUpdateTable(autoLayout);
		}		
	}
	
	protected void _doUpdateTable(boolean autoLayout) {
		
		// Row data is swapped only on the event dispatch thread so Swing never reads a
		// half-updated model.
		if(SwingUtilities.isEventDispatchThread()) {
		
			tableRowDataVec = getFilteredRowData();
					
			// Rows are replaced before this event so the table reads the new row count.
			this.fireTableDataChanged();
			
			if(this.forwardTableRowChangedListner != null) {
				// Failures of the forward listener are ignored so layout and the update listeners
				// still run.
				try {
					this.forwardTableRowChangedListner.valueChanged();
				} catch (Exception e) {
				}
			}
			
			if(autoLayout) {		
				// Requires the table to have been set through __setTable.
				table.doAutoLayout();
			}
			
			// Dependent models, such as integrate models built on this one, refresh last, after
			// this table is up to date.
			fireTableModelUpdateEvent();
			
		} else {
			
			try {				
				// Off the event dispatch thread the caller blocks until UpdateTableTask reruns
				// this method there.
				SwingUtilities.invokeAndWait(new UpdateTableTask(this, autoLayout));				
			} catch (Exception e) {
				e.printStackTrace();
			}			
		}
	}
	
	public ArrayList getShowingData() {
		
		// Builds a new list of the current rows, empty before the first update.
		ArrayList result = new ArrayList();
		
		if(tableRowDataVec == null) {
			
			return result;
			
		} else {

			for(int rowIndex=0; rowIndex<tableRowDataVec.length; rowIndex++) {
			
				result.add(tableRowDataVec[rowIndex]);
			}
			
			return result;
		}
	}

	public void onJediTableColumnFilterChanged() {
		
		fireTableStructureChanged();
		table.doAutoLayout();		
	}

	public void onJediTableRowFilterChanged() {
		
		// Row filter changes bypass the update timer and apply at once, with layout only if
		// autoLayoutTableForFilterEvent is set.
		this._doUpdateTable(this.autoLayoutTableForFilterEvent);
	}		
	
	public int getColumnCount() {
		
		return _columnIDList.size();
	}

	public int getRowCount() {
		
		if(tableRowDataVec == null) {
			return 0;
		} else {
			return tableRowDataVec.length;
		}
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		
		if(tableRowDataVec == null) {
			
			return null;
			
		} else {

			try {

				// Each row is one object, so every column of a row returns that same object and
				// the table's renderers extract the column value.
				return tableRowDataVec[rowIndex];
			} catch (Exception e) {
				
				e.printStackTrace();
				return null;
			}			
		}
	}

	public boolean isColumnVisableFromColumnIndex(int columnIndex) {
		
		String columnID = getColumnIDFromColumnIndex(columnIndex);
		
		return isColumnVisable(columnID);
	}
	
	public boolean isColumnVisable(String columnID) {
		
		// Column 0 is never hidden; other columns show unless a column filter rejects their ID.
		if(!isColumnHidable(columnID)) return true;
		else {
		
			if(columnFilter == null) return true;
			
			return columnFilter.matches(columnID);
		}
	}

	public boolean isColumnHidableFromColumnIndex(int columnIndex) {
		
		String columnID = getColumnIDFromColumnIndex(columnIndex);
		
		return isColumnHidable(columnID);
	}
	
	public boolean isColumnHidable(String columnID) {
		
		// An unknown ID gets index -1 and so counts as hidable.
		if(getColumnIndex(columnID) == 0) return false;
		else return true;
	}
	
	public int compareFromColumnIndex(Object row1, Object row2,
														int columnIndex) {
		
		// Without a comparator, all rows compare equal.
		if(getRowComparable() == null) return 0;
		
		String columnID = getColumnIDFromColumnIndex(columnIndex);

		return getRowComparable().compareColumn(row1, row2, columnID);
	}

	public void initColumnID2IndexMap() {
		
		_columnID2IndexMap.clear();
		
		for(int columnIndex=0; columnIndex<_columnIDList.size(); columnIndex++) {

			// Example: IDs [a, b, c] map to a→0, b→1, c→2; a repeated ID ends up mapped to its
			// last position.
			_columnID2IndexMap.put(_columnIDList.get(columnIndex), columnIndex);
		}
	}
	
	public int getColumnIndex(String columnID) {
		
		if(_columnID2IndexMap.containsKey(columnID)) {
			
			return (Integer) _columnID2IndexMap.get(columnID);
			
		} else {
			
			return -1;
			
		}
	}

	public void addColumnBeforeInit(String columnID, String columnName) {
		
		// Columns must be added before initColumnID2IndexMap runs, or getColumnIndex will not find
		// them.
		_columnIDNameMap.put(columnID, columnName);
		_columnIDList.add(columnID);				
	}
	
	protected void refreshTableData() {
		
		refreshTableData(-1);
	}
	
	protected void refreshTableData(int rowNo) {
	
		if(SwingUtilities.isEventDispatchThread()) {
			
			// A negative row refreshes all rows; otherwise the row is wrapped, so with 5 rows
			// rowNo 7 refreshes row 2.
			if(rowNo < 0) {
				fireTableRowsUpdated(0, getRowCount()-1);
				
			} else if(getRowCount() > 0) {
				fireTableRowsUpdated(rowNo % getRowCount(), rowNo % getRowCount());
			}
			
		} else {
			
			try {				
				SwingUtilities.invokeAndWait(new RefreshRowsTask(this, rowNo));				
			} catch (Exception e) {
				e.printStackTrace();
			}			
		}
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		
		return isCellEditable(rowIndex, columnIndex, getColumnIDFromColumnIndex(columnIndex));
	}
	
	public boolean isCellEditable(int rowIndex, int columnIndex, String columnID) {

		// By default every cell is read-only; subclasses override this ID-aware overload.
		return false;
	}
	
	protected abstract void initColumnBeforeInitModel();
	
	protected abstract Object[] getOriginalRowData();

	protected abstract void clearModelBeforeDestroy();

	public boolean isAutoLayoutTableForFilterEvent() {
		return autoLayoutTableForFilterEvent;
	}

	public void setAutoLayoutTableForFilterEvent(boolean autoLayoutTableForFilterEvent) {
		this.autoLayoutTableForFilterEvent = autoLayoutTableForFilterEvent;
	}

	public void addTableModelUpdateListener(TableModelUpdateListener listener) {
		
		synchronized (updateListenerList) {
			
			updateListenerList.add(listener);
		}
	}

	public void removeTableModelUpdateListener(TableModelUpdateListener listener) {
		
		synchronized (updateListenerList) {
			
			updateListenerList.remove(listener);
		}
	}
	
	protected void fireTableModelUpdateEvent() {
		
		synchronized (updateListenerList) {
			
			Iterator i = updateListenerList.iterator();
			
			while(i.hasNext()) {
				TableModelUpdateListener listener = (TableModelUpdateListener) i.next();
				// Exceptions from one listener are swallowed so the remaining listeners are still
				// notified.
				try {
					listener.onDetectedModelUpdated();					
				} catch (Exception e) {
				}
			}			
		}
	}
	
	public void destroy() {
		
		try {
			// A failing subclass cleanup is logged and does not stop the timer shutdown and
			// listener clearing below.
			clearModelBeforeDestroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(_updateThread != null) {
			_updateThread.stop();
			_updateThread = null;
		}
		
		synchronized (updateListenerList) {
			
			updateListenerList.clear();
		}	
		
		forwardTableRowChangedListner = null;
	}

}
