/*
 * Abstract JTable base that turns raw mouse events, passed in through its __onMouse* methods, into
 * per-cell hooks (click, tooltip, cursor, popup menu), each given the view row and column, the
 * cell value and the model's column ID. Columns are rebuilt from the AOTableModel whenever a
 * header-row change arrives, filtered through isColumnVisable, kept in their earlier order, and
 * then sized to content by TableUtils2. Sorting and row filtering share one FilterableRowSorter,
 * created on first use. When built with destroyWithWindow, the model is destroyed once the
 * containing window starts closing.
 */
package allone.component.ui.table;

import allone.component.ui.table.model.AOTableModel;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import unnamed.CellComparator;
import unnamed.DefaultFirstColumnFilter;
import unnamed.FilterModel;
import unnamed.TableMouseForwarder;

/**
 * A table with funtions easier to access for component users, also has an API
 * easier to implementation more features.
 * 
 */
public abstract class AOTable extends JTable {
	private static final long serialVersionUID = 3505575810976145200L;

	/**
	 * Cell last under the mouse pointer, in view coordinates; -1 when there is none or the pointer
	 * is outside the cells.
	 */
	protected int lastMouseOnColumn = -1;
	protected int lastMouseOnRow = -1;
	/**
	 * Cell of the last mouse release inside the table, in view coordinates; -1 until the first
	 * one, and used to know which rows to repaint.
	 */
	protected int currentSelectedColumn = -1;
	protected int currentSelectedRow = -1;
	/**
	 * View row the last popup menu was opened on; -1 before any.
	 */
	protected int popupMenuRowIndex = -1;

	/**
	 * When not null, createContainerScrollPane places this button in the scroll pane's upper-right
	 * corner.
	 */
	protected AbstractButton columnSelectButton;
	/**
	 * Read by WindowCloseListener to decide whether closing the window destroys the model.
	 */
	boolean autoDestroy;
	private WindowAdapter parentWindowListener;
	private TableMouseForwarder actionImpl;

	/**
	 * Null means every column is visible; see isColumnVisable.
	 */
	protected FilterModel columnFilter = null;

	/**
	 * Data class that setDefaultCellRenderer registers its renderer for.
	 */
	private Class dataClass;

	public AOTable(AOTableModel model, Class arrayType) {
		this(model, arrayType, true);
	}

	/**
	 * Construct a new table with specific model.
	 */
	public AOTable(AOTableModel model, Class arrayType, boolean destroyWithWindow) {
		// super(model) already builds the columns through the overridden
		// createDefaultColumnsFromModel, before this class's field initializers run and before
		// initModelAfterConstruct, so column IDs and isColumnVisable must already work at that
		// point.
		super(model);
		actionImpl = new TableMouseForwarder(this);
		dataClass = arrayType;
		autoDestroy = destroyWithWindow;
		model.initModelAfterConstruct();
		String id = getTableID();
		if (id != null)
			setName(id);
		initDefaultMouseEventListener();
		setShowHorizontalLines(false);

		// Sizes the columns at once on the calling thread, unlike doAutoLayout.
		resetAllTableColumn();

		updateColor();
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// Hooks close-time model destruction onto whatever window the table is later placed in.
		if (destroyWithWindow)
			addAncestorListener(new WindowAttachListener(this));
	}

	/**
	 * enable following column filter.
	 * 
	 * @param filter
	 *            the filter restrict what column can be visable.
	 */
	public void setColumnFilter(FilterModel filter) {
		columnFilter = filter;
		// A HEADER_ROW event makes JTable rebuild its columns through
		// createDefaultColumnsFromModel (auto-creation is on by default), so the new filter takes
		// effect immediately.
		tableChanged(new TableModelEvent(getModel(), TableModelEvent.HEADER_ROW));
	}

	public AOTableModel getAOTableModel() {
		return (AOTableModel) getModel();
	}

	/**
	 * Converts to the model index first, so a column the user has moved still reports the ID of
	 * its own model column.
	 */
	public String getColumnID(int virtualIndex) {
		int modelIndex = convertColumnIndexToModel(virtualIndex);
		return getAOTableModel().getColumnIDFromColumnIndex(modelIndex);
	}

	/**
	 * Created once and shared, so every window the table is attached to gets the same listener
	 * instance.
	 */
	final WindowAdapter getParentWindowListener() {
		if (parentWindowListener == null)
			parentWindowListener = new WindowCloseListener(this);
		return parentWindowListener;
	}

	/**
	 * Refreshes the table's look and feel.
	 */
	public final void updateColor() {
		updateUI();
	}

	@Override
	public boolean getScrollableTracksViewportWidth() {
		// With auto-resize on inside a viewport, the table fills the viewport only while the
		// viewport is wider than the table's preferred width; otherwise the table keeps its width
		// and scrolls. Example: a 400 px viewport and a 600 px preferred width give false, so the
		// table stays at 600 px and scrolls instead of squeezing its columns into 400.
		if (autoResizeMode != AUTO_RESIZE_OFF && (getParent() instanceof JViewport)) {
			if (((JViewport) getParent()).getWidth() > getPreferredSize().width)
				return true;
			return false;
		}
		return autoResizeMode != AUTO_RESIZE_OFF;
	}

	@Override
	public Dimension getPreferredScrollableViewportSize() {
		return getSize();
	}

	/**
	 * Tell AOTable to do auto layout tasks, fitting each column's width to its
	 * content. The work is done on the event dispatch thread.
	 */
	public void doAutoLayout() {
		Runnable task = new ColumnLayoutTask(this);
		if (SwingUtilities.isEventDispatchThread())
			task.run();
		else
			SwingUtilities.invokeLater(task);
	}

	/**
	 * This is called from the constructor, so a subclass override runs before that subclass's own
	 * fields are initialised.
	 */
	protected void initDefaultMouseEventListener() {
		addMouseListener(actionImpl);
		addMouseMotionListener(actionImpl);
	}

	public final int getCurrentSelectedColumn() {
		return currentSelectedColumn;
	}

	public final int getCurrentSelectedRow() {
		return currentSelectedRow;
	}

	/**
	 * This method should be called in multi-languate settings.
	 */
	public void updateUIText() {
		// Each header is re-read from the model by the column's model index; widths are then refit
		// because the new text can change them.
		int totalColumn = getColumnModel().getColumnCount();
		for (int i = 0; i < totalColumn; i++) {
			TableColumn item = getColumnModel().getColumn(i);
			int virtualIndex = item.getModelIndex();
			item.setHeaderValue(getModel().getColumnName(virtualIndex));
		}
		doAutoLayout();
	}

	/**
	 * Reset table's all column to fit its content
	 */
	public void resetAllTableColumn() {
		TableUtils2.autoSizeColumns(this);
	}

	/**
	 * Ignores clicks outside any cell (row or column -1); otherwise it passes the view position,
	 * the model column ID and the displayed value to onMouseClicked.
	 */
	public void __onMouseClicked(MouseEvent e) {
		int posColumn = columnAtPoint(e.getPoint());
		int posRow = rowAtPoint(e.getPoint());
		if (posColumn >= 0 && posRow >= 0) {
			Object data = getValueAt(posRow, posColumn);
			String dataID = getColumnID(posColumn);
			onMouseClicked(posColumn, posRow, dataID, data, SwingUtilities.isLeftMouseButton(e), e);
		}
	}

	/**
	 * Empty hook for subclasses; posRow and posColumn are view indexes.
	 */
	protected void onMouseClicked(int posColumn, int posRow, String dataID, Object rawData, boolean isLeftButton,
			MouseEvent activator) {
	}

	/**
	 * Each release inside a cell repaints that cell and records it as the current one; when it
	 * differs from the previous cell, both rows are repainted. Example: previous row 3, release on
	 * row 5 fires updates for rows 5 and 3; on the very first release the old row is -1, so only
	 * row 5 is updated.
	 */
	public void __onMouseRealse(MouseEvent e) {
		int posColumn = columnAtPoint(e.getPoint());
		int posRow = rowAtPoint(e.getPoint());
		if (posColumn >= 0 && posRow >= 0) {
			getAOTableModel().fireTableCellUpdated(posRow, posColumn);

			if (currentSelectedColumn != posColumn || currentSelectedRow != posRow) {
				// repaint the newly selected row and, if there was one, the
				// previously selected row.
				int oldX = currentSelectedColumn;
				int oldY = currentSelectedRow;
				currentSelectedColumn = posColumn;
				currentSelectedRow = posRow;
				getAOTableModel().fireTableRowsUpdated(currentSelectedRow, currentSelectedRow);
				if (oldX >= 0 && oldY >= 0) // then old row is also updated
					getAOTableModel().fireTableRowsUpdated(oldY, oldY);
			}
		}

		// On a popup trigger, the clicked row becomes the single selection before the menu is
		// built; a null or empty menu is not shown.
		if (e.isPopupTrigger() && posColumn >= 0 && posRow >= 0) {
			popupMenuRowIndex = posRow;
			setRowSelectionInterval(popupMenuRowIndex, popupMenuRowIndex);
			String id = getColumnID(posColumn);
			JPopupMenu menu = createPopupeMenu(getValueAt(posRow, posColumn), id, posRow, posColumn);
			if (menu != null && menu.getSubElements().length > 0)
				menu.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	/**
	 * Stores the hovered cell on every move but asks for a cursor only when the pointer reaches a
	 * different valid cell. Leaving the cells stores -1, so re-entering the same cell calls the
	 * cursor hook again.
	 */
	public void __onMouseMove(MouseEvent e) {
		int oldX = lastMouseOnColumn;
		int oldY = lastMouseOnRow;
		lastMouseOnColumn = columnAtPoint(e.getPoint());
		lastMouseOnRow = rowAtPoint(e.getPoint());
		if (lastMouseOnColumn >= 0 && lastMouseOnRow >= 0 && (oldX != lastMouseOnColumn || oldY != lastMouseOnRow)) {
			__onResetCursor(getValueAt(lastMouseOnRow, lastMouseOnColumn), getColumnID(lastMouseOnColumn),
					lastMouseOnRow, lastMouseOnColumn);
		}
	}

	@Override
	public String getToolTipText(MouseEvent e) {
		int posColumn = columnAtPoint(e.getPoint());
		int posRow = rowAtPoint(e.getPoint());
		if (posColumn < 0 || posRow < 0)
			return super.getToolTipText(e);
		String tooltip = getToolTipText(getValueAt(posRow, posColumn), getColumnID(posColumn), posRow, posColumn);
		if (tooltip == null)
			return super.getToolTipText(e);
		return tooltip;
	}

	protected String getToolTipText(Object data, String ID, int posRow, int posColumn) {
		return null;
	}

	/**
	 * Gets the cursor type of a specific table cell. Subclasses may override
	 * this method; a null value leaves the current cursor unchanged.
	 */
	protected Cursor getCursor(Object data, String ID, int posRow, int posColumn) {
		return null;
	}

	/**
	 * Skips setCursor when the hook returns the Cursor object that is already in use.
	 */
	private void __onResetCursor(Object data, String ID, int posRow, int posColumn) {
		Cursor cursor = getCursor(data, ID, posRow, posColumn);
		if (cursor == null)
			return;
		if (cursor == getCursor())
			return;
		setCursor(cursor);
	}

	/**
	 * Reset table columns according to the column filter settings, keeping the
	 * previous column order where possible.
	 */
	@Override
	public void createDefaultColumnsFromModel() {
		AOTableModel m = getAOTableModel();
		TableColumnModel columnModel = getColumnModel();
		// Strips every existing column while recording their identifiers in display order.
		List<Object> oldSequent = new ArrayList<Object>(columnModel.getColumnCount());
		while (columnModel.getColumnCount() > 0) {
			TableColumn column = columnModel.getColumn(0);
			columnModel.removeColumn(column);
			oldSequent.add(column.getIdentifier());
		}
		// LinkedHashMap keeps model order for columns that had no earlier position.
		Map<Object, TableColumn> newColumns = new LinkedHashMap<Object, TableColumn>();
		for (int i = 0; i < m.getColumnCount(); i++) {
			String ID = m.getColumnIDFromColumnIndex(i);
			if (isColumnVisable(ID)) {
				// No header value is set here; JTable.addColumn fills it in from the model's
				// column name.
				TableColumn newCol = new TableColumn(i);
				newCol.setIdentifier(ID);
				newColumns.put(ID, newCol);
			}
		}
		// Example: old order [B, A] with model columns A, B and C all visible gives B, A, then C
		// appended; if A is now hidden, the result is B, C. IDs are the map keys, so duplicate IDs
		// in the model collapse into the last such column.
		for (Object colID : oldSequent) {
			TableColumn col = newColumns.remove(colID);
			if (col != null)
				addColumn(col);
		}
		for (Map.Entry<Object, TableColumn> e : newColumns.entrySet()) {
			addColumn(e.getValue());
		}
	}

	/**
	 * When not null, it is also used as the component name.
	 */
	public abstract String getTableID();

	public JScrollPane createContainerScrollPane() {
		JScrollPane pane = new JScrollPane(this);
		if (columnSelectButton != null)
			pane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, columnSelectButton);
		return pane;
	}

	/**
	 * @return array list of the first column's values of the selected rows.
	 */
	public ArrayList getSelectedItems() {
		// Values come from view column 0, the first displayed column, which after reordering may
		// not be the model's first column; the list is empty when there are no columns or no
		// selected rows.
		if (getColumnCount() <= 0)
			return new ArrayList();
		ArrayList selection = new ArrayList();
		int[] posRow = getSelectedRows();
		for (int i = 0; i < posRow.length; i++)
			selection.add(this.getValueAt(posRow[i], 0));
		return selection;
	}

	/**
	 * Returning null or an empty menu suppresses the popup.
	 */
	protected abstract JPopupMenu createPopupeMenu(Object data, String ID, int posRow, int posColumn);

	@Override
	public void setModel(TableModel newModel) {
		// Keeps an installed FilterableRowSorter on the new model; the cast requires newModel to
		// be an AOTableModel whenever such a sorter is installed.
		super.setModel(newModel);
		RowSorter sorter = getRowSorter();
		if (sorter instanceof FilterableRowSorter)
			((FilterableRowSorter) sorter).setModel(getAOTableModel());
	}

	@Override
	public void setRowSorter(RowSorter s) {
		// Binds the sorter to this table's model before JTable installs it; other sorters pass
		// through unchanged.
		if (s instanceof FilterableRowSorter) {
			FilterableRowSorter filter = (FilterableRowSorter) s;
			filter.setModel(getAOTableModel());
		}
		super.setRowSorter(s);
	}

	/**
	 * set default renderer for a specific type of data
	 */
	public void setDefaultCellRenderer(TableCellRenderer renderer) {
		setDefaultRenderer(dataClass, renderer);
	}

	public void setRowComparator(CellComparator comparator) {
		// Reuses an installed FilterableRowSorter so that a filter set earlier survives; any other
		// sorter, or no sorter, is replaced by a new one.
		RowSorter sorter = getRowSorter();
		if (sorter instanceof FilterableRowSorter)
			((FilterableRowSorter) sorter).setRowComparator(comparator);
		else {
			FilterableRowSorter newSorter = new FilterableRowSorter();
			newSorter.setRowComparator(comparator);
			setRowSorter(newSorter);
		}
	}

	/**
	 * set row filter to restrict what data can be filtered on a specific
	 * column.
	 */
	public void setRowFilter(DefaultFirstColumnFilter filter) {
		// Same reuse rule as setRowComparator, so the comparator and the filter share one sorter.
		RowSorter sorter = getRowSorter();
		if (sorter instanceof FilterableRowSorter)
			((FilterableRowSorter) sorter).setRowFilter(filter);
		else {
			FilterableRowSorter newSorter = new FilterableRowSorter();
			newSorter.setRowFilter(filter);
			setRowSorter(newSorter);
		}
	}

	/**
	 * Non-hidable columns are always shown and, with no filter, every column is shown; otherwise a
	 * column shows exactly when the filter's isFiltered returns true.
	 */
	public boolean isColumnVisable(String columnID) {
		if (!isColumnHidable(columnID))
			return true;
		if (columnFilter == null)
			return true;
		return columnFilter.isFiltered(columnID);
	}

	public boolean isColumnVisableFromColumnIndex(int virtualIndex) {
		String id = getAOTableModel().getColumnIDFromColumnIndex(virtualIndex);
		return isColumnVisable(id);
	}

	public boolean isColumnHidableFromColumnIndex(int virtualIndex) {
		String id = getAOTableModel().getColumnIDFromColumnIndex(virtualIndex);
		return isColumnHidable(id);
	}

	/**
	 * The default makes every column subject to the column filter; overriding it keeps chosen
	 * columns always visible.
	 */
	public boolean isColumnHidable(String columnID) {
		return true;
	}
}
