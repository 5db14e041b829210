/*
 * Abstract sortable table that wraps a filterable "actual" model in a JediPackSortableTableModel
 * and shows it with bank client colors. The constructor builds the wrapper, links the actual model
 * back to the table, and installs the header renderer, mouse listener, colors and column chooser.
 * initJediFilterableSortTable is called afterwards to attach filters, comparator, renderer and
 * editors, and to refresh. The __onMouse* methods take a MouseEvent, find the cell under it and
 * call overridable hooks for clicks, popup menus and cursors. Auto layout and the sortable toggle
 * are re-posted to the event dispatch thread when called from another thread.
 */
package allone.station.bank.ui.table;

import allone.station.bank.config.BankClientColors;
import allone.station.bank.frame.util.TableMenuInstaller;
import allone.station.bank.ui.table.editor.JediAbstractTableCellEditor;
import allone.station.bank.ui.table.model.JediActualColumnFilterableTableModel;
import allone.station.bank.ui.table.model.JediPackSortableTableModel;
import allone.station.bank.ui.table.render.JediAbstractTableCellRender;
import allone.station.bank.ui.table.render.JediDefaultTableHeaderRender;

import com.jidesoft.grid.SortableTable;
import com.jidesoft.grid.TableUtils;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import unnamed.ColumnComparator2;
import unnamed.ColumnFilterable;
import unnamed.RowFilterable;
import unnamed.TableMouseForwarder2;
import unnamed.ValueChangeListener;

public abstract class JediFilterableSortTable extends SortableTable {

	private static final long serialVersionUID = 6675567749613189353L;
	/**
	 * the actual model
	 */
	protected JediActualColumnFilterableTableModel actualModel = null;
	/**
	 * View column and row last under the pointer, -1 until the first move; __onMouseMove compares
	 * against them so the cursor hook runs only when the cell changes.
	 */
	protected int lastMouseOnColumn = -1;
	protected int lastMouseOnRow = -1;
	/**
	 * Cell of the last mouse release inside the table, -1 until then; used to repaint both the old
	 * and the new row.
	 */
	protected int currentSelectedColumn = -1;
	protected int currentSelectedRow = -1;
	protected int popupMenuRowIndex = -1;
	protected JediDefaultTableHeaderRender tableHeaderRenderer = null;

	/**
	 * Created by a field initializer, so it exists before the constructor body calls
	 * initDefaultMouseEventListener.
	 */
	private TableMouseForwarder2 actionImpl = new TableMouseForwarder2(this);

	/**
	 * init JediFilterableSortTable
	 * 
	 * @param table
	 * @param render
	 * @param editor
	 * @param columnComparator
	 * @param columnFilterable
	 * @param rowFilterable
	 * @param rowActionListener
	 */
	public static void initJediFilterableSortTable(JediFilterableSortTable table,
			JediAbstractTableCellRender render, JediAbstractTableCellEditor editor,
			ColumnComparator2 columnComparator, ColumnFilterable columnFilterable, RowFilterable rowFilterable,
			ValueChangeListener rowActionListener) {
		// Filters, comparator and row listener go onto the actual model that was passed to the
		// constructor, not onto the wrapping pack model; each null argument is skipped.
		JediActualColumnFilterableTableModel rFilterableTableModel = table.getActualModel();
		if (rowFilterable != null) {// init filter model
			rFilterableTableModel.setRowFilter(rowFilterable.getModel());
			rowFilterable.addRowListener(rFilterableTableModel);// 监听过滤条件模型的变化
		}

		if (columnFilterable != null) {// init filter model
			rFilterableTableModel.setColumnFilter(columnFilterable.getFilter());
			columnFilterable.addColumnListener(rFilterableTableModel);
		}

		// init comparator
		if (columnComparator != null) {
			rFilterableTableModel.setRowComparable(columnComparator);
		}
		// init row changing listener
		if (rowActionListener != null) {
			rFilterableTableModel.setForwardTableRowChangedListner(rowActionListener);
		}

		// set it back to table
		if (render != null)
			table.setDefaultCellRenderer(render);

		if (editor != null) {
			// The editor chooses which column classes it serves and is set as the default editor
			// for each of them; a class listed twice is simply set again.
			Class[] cc = editor.getEmployedColumnClass(table);
			for (int i = 0; i < cc.length; i++) {
				table.setDefaultEditor(cc[i], editor);
			}
		}
		table.setBackground(BankClientColors.background);
		// init the table model data
		table.getActualModel().fireTableStructureChanged();
		table.getActualModel().fireTableStructureChanged();
		table.updateTable();
	}

	public JediFilterableSortTable(final JediActualColumnFilterableTableModel rFilterableTableModel) {
		this(rFilterableTableModel, true);
	}

	/**
	 * This constructor calls rFilterableTableModel.initModelAfterConstruct() first.
	 * 
	 * @param rFilterableTableModel
	 * @param withAncestorListener
	 */
	public JediFilterableSortTable(final JediActualColumnFilterableTableModel rFilterableTableModel,
			boolean withAncestorListener) {
		// super must come first, so the wrapper is built around the model before
		// initModelAfterConstruct runs; actualModel is still null during this call.
		super(new JediPackSortableTableModel(rFilterableTableModel));
		rFilterableTableModel.initModelAfterConstruct();
		this.actualModel = rFilterableTableModel;
		this.actualModel.__setTable(this);
		tableHeaderRenderer = new JediDefaultTableHeaderRender();
		// getTableID is abstract and runs inside this constructor, before the subclass's own field
		// initializers, so an implementation sees its fields at default values.
		String lTbID = getTableID();
		if (lTbID != null) {
			setName(lTbID);
		}
		getTableHeader().setDefaultRenderer(tableHeaderRenderer);
		initDefaultMouseEventListener();
		setShowHorizontalLines(true);
		resetAllTableColumn();
		updateColor();
		// The column chooser is skipped when the model has zero or one column.
		initColumnColumnChooser();
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setRowHeight(25);
		if (withAncestorListener)
			addAncestorListener(new TableAncestorListener(this));
	}

	/**
	 * Re-reads the static BankClientColors values, so call it again after they change;
	 * tableHeaderRenderer must already be set, as the constructor does before calling it.
	 */
	public final void updateColor() {
		setSelectionBackground(BankClientColors.selectionBackground);
		setSelectionForeground(BankClientColors.selectionForeground);
		setGridColor(BankClientColors.gridColor);
		tableHeaderRenderer.updateColor();
		this.updateUI();
	}

	public JediActualColumnFilterableTableModel getActualModel() {
		return this.actualModel;
	}

	protected JediPackSortableTableModel getPackSortTableModel() {
		return (JediPackSortableTableModel) super.getModel();
	}

	/**
	 * Returns false when auto-resize is off, so the table keeps its width and scrolls, as JTable
	 * does. Otherwise the table fills the viewport only while the viewport is wider than the
	 * preferred width, so narrower views scroll horizontally; outside a viewport it returns true.
	 */
	public boolean getScrollableTracksViewportWidth() {
		// Example: a viewport 800 wide with a preferred width of 600 gives true and the table
		// stretches; at 500 wide it gives false and a horizontal scrollbar appears.
		if (autoResizeMode != AUTO_RESIZE_OFF) {
			if (getParent() instanceof JViewport) {
				return (((JViewport) getParent()).getWidth() > getPreferredSize().width);
			}
		}
		return autoResizeMode != AUTO_RESIZE_OFF;
	}

	public Dimension getPreferredScrollableViewportSize() {
		// The current size is used, so before the first layout (size 0 by 0) a scroll pane is
		// asked for a zero-sized viewport.
		return getSize();
	}

	/**
	 * auto layout and fix all columns' width
	 */
	public void doAutoLayout() {
		// From another thread a TableAutoLayoutTask is queued; it calls this method again on the
		// event dispatch thread, where the first branch runs.
		if (SwingUtilities.isEventDispatchThread())
			TableUtils.autoResizeAllColumns(this);
		else
			SwingUtilities.invokeLater(new TableAutoLayoutTask(this));
	}

	public void setSortable(boolean sortable_) {
		final boolean sortable = sortable_;
		if (SwingUtilities.isEventDispatchThread()) {
			// The table and the pack model are both updated so they agree; isSortable reads only
			// the pack model.
			super.setSortable(sortable);
			getPackSortTableModel().setSortable(sortable);
		} else
			SwingUtilities.invokeLater(new TableSortableTask(this, sortable));
	}

	public boolean isSortable() {
		if (getPackSortTableModel() != null)
			return getPackSortTableModel().isSortable();
		else
			return false;
	}

	protected void initDefaultMouseEventListener() {
		addMouseListener(actionImpl);
		addMouseMotionListener(actionImpl);
	}

	abstract public String getTableID();

	/**
	 * A point outside every column gives -1, which getColumnID passes on unchanged.
	 */
	public String columnIDAtPoint(Point p_){
		return this.getColumnID(this.columnAtPoint(p_));
	}
	
	public final int getCurrentSelectedColumn(){
		return currentSelectedColumn;
	}
	public final int getCurrentSelectedRow(){
		return currentSelectedRow;
	}
	
	/**
	 * Header text is read by model index from the table's model, so hidden or moved columns still
	 * get their own names; layout then runs again for the new widths.
	 */
	public void updateUIText() {
		int i, j;
		j = this.getColumnModel().getColumnCount();
		for (i = 0; i < j; i++) {
			TableColumn tcl = this.getColumnModel().getColumn(i);
			int mIndex = tcl.getModelIndex();
			tcl.setHeaderValue(this.getModel().getColumnName(mIndex));
		}
		doAutoLayout();
	}

	public void resetAllTableColumn() {
		TableUtils.autoResizeAllColumns(this);
	}

	/**
	 * get connected columnID (String)
	 * 
	 * @param index
	 *            columnindex
	 * @return columnID
	 */
	public String getColumnID(int index) {
		// View indices differ from model indices once columns are hidden or moved; for example,
		// with model column 1 hidden, view column 1 is model column 2.
		index = this.convertColumnIndexToModel(index);
		return this.actualModel.getColumnIDFromColumnIndex(index);
	}

	public void __onMouseClicked(MouseEvent me_) {
		int c_index = columnAtPoint(me_.getPoint());
		int r_index = rowAtPoint(me_.getPoint());
		if (c_index < 0 || r_index < 0) {
			return;
		}
		Object value=this.getValueAt(r_index, c_index);
		// leftButton is true only for BUTTON1; clicks outside any cell never reach the hook.
		onMouseClicked(c_index, r_index, getColumnID(c_index),value, me_.getButton() == MouseEvent.BUTTON1, me_);
		
	}
	protected void onMouseClicked(int column, int row, String columnID, Object value,
			boolean leftButton, MouseEvent me_) {
		// default implement is empty
	}
	public void __onMouseRealse(MouseEvent me_) {
		int c_index = columnAtPoint(me_.getPoint());
		int r_index = rowAtPoint(me_.getPoint());
		if (c_index < 0 || r_index < 0)
			return;

		actualModel.fireTableCellUpdated(r_index, c_index);
		// When the release lands on a different cell, the new row and the previous row are both
		// repainted; for example, moving from (2,3) to (5,1) updates rows 5 and 2. No previous row
		// is updated while none is recorded (-1).
		if (this.currentSelectedColumn != c_index || this.currentSelectedRow != r_index) {
			int c_c_index = currentSelectedColumn, c_r_index = currentSelectedRow;
			this.currentSelectedColumn = c_index;
			this.currentSelectedRow = r_index;
			actualModel.fireTableRowsUpdated(currentSelectedRow, currentSelectedRow);
			if (c_c_index >= 0 && c_r_index >= 0) {
				actualModel.fireTableRowsUpdated(c_r_index, c_r_index);
			}
		}

		// The row is selected before the menu is built. The menu is shown only if the subclass
		// returns a non-null menu with at least one element.
		if (me_.isPopupTrigger()) {
			popupMenuRowIndex = r_index;
			this.setRowSelectionInterval(popupMenuRowIndex, popupMenuRowIndex);
			JPopupMenu itemMenu = createPopupeMenu(this.getValueAt(r_index, c_index),
					getColumnID(c_index), r_index, c_index);
			if (itemMenu != null) {
				Object[] obs = itemMenu.getSubElements();
				if (obs != null && obs.length > 0)
					itemMenu.show(me_.getComponent(), me_.getX(), me_.getY());
			}
		}
	}

	public void __onMouseMove(MouseEvent me_) {
		int preMouseColumn = lastMouseOnColumn;
		int preMouseRow = lastMouseOnRow;
		// Positions are stored even when the pointer is outside any cell, so re-entering any cell
		// counts as a change.
		lastMouseOnColumn = columnAtPoint(me_.getPoint());
		lastMouseOnRow = rowAtPoint(me_.getPoint());
		if (lastMouseOnColumn < 0 || lastMouseOnRow < 0) {
			return;
		}
		if (preMouseColumn != lastMouseOnColumn || preMouseRow != lastMouseOnRow) {
			__onResetCursor(this.getValueAt(lastMouseOnRow, lastMouseOnColumn),getColumnID(lastMouseOnColumn),
					lastMouseOnRow, lastMouseOnColumn);
		}
	}

	@Override
	public String getToolTipText(MouseEvent me_) {
		int c_index = columnAtPoint(me_.getPoint());
		int r_index = rowAtPoint(me_.getPoint());
		if (c_index < 0 || r_index < 0)
			return super.getToolTipText(me_);
		Object aValue = this.getValueAt(r_index, c_index);
		String toolTip = getToolTipText(aValue, getColumnID(c_index), r_index, c_index);
		// A null from the hook falls back to the default JTable tooltip.
		if (toolTip == null)
			return super.getToolTipText(me_);
		else
			return toolTip;
	}

	protected String getToolTipText(Object aValue_, String columnName_, int row_, int column_) {
		return null;
	}

	/**
	 * Returning null keeps the current cursor unchanged.
	 */
	protected Cursor getCursor(Object aValue_, String columnName_, int row_, int column_) {
		return null;
	}

	private void __onResetCursor(Object aValue_, String columnName_, int row_, int column_) {
		Cursor result = getCursor(aValue_, columnName_, row_, column_);
		if (result == null)
			return;
		// This is a reference comparison; setCursor is called only when the hook returns a
		// different Cursor object.
		if (result == this.getCursor()) {
			return;
		} else {
			this.setCursor(result);
		}
	}

	abstract protected JPopupMenu createPopupeMenu(Object aValue_, String columnName_, int row_,
			int column_);

	public void createDefaultColumnsFromModel() {
		// The null check matters because JTable can call this from its constructor, before
		// actualModel is assigned. Each visible column keeps its actual-model index as its model
		// index and its column ID as its identifier, so hidden columns make view and model indices
		// diverge.
		if (actualModel != null) {
			// Remove any current columns
			TableColumnModel cm = this.getColumnModel();
			while (cm.getColumnCount() > 0) {
				cm.removeColumn(cm.getColumn(0));
			}
			for (int i = 0; i < actualModel.getColumnCount(); i++) {
				String cname = actualModel.getColumnIDFromColumnIndex(i);
				if (actualModel.isColumnVisable(cname)) {
					TableColumn newColumn = new TableColumn(i);
					newColumn.setIdentifier(cname);
					this.addColumn(newColumn);
				}
			}
		}
	}

	/**
	 * update the table after model data initialized
	 */
	public void updateTable() {
		actualModel.updateTable();
	}
 
	public void sortColumn(int columnIndex) {
		try {
			// The index goes to the pack model as given. Negative values are ignored, and any
			// exception is printed and swallowed.
			if (columnIndex < 0)
				return;
			((JediPackSortableTableModel) this.getModel()).sortColumn(columnIndex);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * sort with column
	 * 
	 * @param columnName
	 */
	public void sortColumn(String columnName) {
		int lIndex = actualModel.getColumnIndex(columnName);
		// Names the model cannot resolve give a negative index and are ignored.
		if (lIndex >= 0) {
			sortColumn(lIndex);
		}
	}

	/**
	 * create the default container with auto scroll and same backgroud
	 */
	public JScrollPane createContainerScrollPane() {
		JScrollPane reValue = new JScrollPane(this);
		reValue.getViewport().setBackground(BankClientColors.background);
		reValue.setBackground(BankClientColors.background);
		return reValue;
	}

	/**
	 * Returns the model indices of columns the model marks as not hidable. For example, with four
	 * columns where only 0 and 2 cannot be hidden, it returns {0, 2}.
	 */
	public int[] getFixColumns() {
		ArrayList cArray_ = new ArrayList();
		for (int i = 0; i < actualModel.getColumnCount(); i++) {
			String columnID = actualModel.getColumnIDFromColumnIndex(i);
			if (!actualModel.isColumnHidable(columnID)) {
				cArray_.add(i);
			}
		}
		int reValue[] = new int[cArray_.size()];
		for (int j = 0; j < reValue.length; j++) {
			reValue[j] = ((Integer) cArray_.get(j)).intValue();
		}
		return reValue;
	}

	private void initColumnColumnChooser() {
		if (this.getModel().getColumnCount() <= 1)
			return;
		TableMenuInstaller.install(this);
	}
 

	/**
	 * get selected item's first column value
	 */
	public ArrayList getSelectedItems() {
		// Collects the value at view column 0 for each selected row, in getSelectedRows order.
		// With the SINGLE_SELECTION mode set in the constructor, this is at most one value unless
		// the mode is changed; with no columns the list is empty.
		int c = getColumnCount();
		if (c <= 0)
			return new ArrayList();
		ArrayList reValue = new ArrayList();
		int[] rows = this.getSelectedRows();
		for (int i = 0; i < rows.length; i++) {
			reValue.add(this.getValueAt(rows[i], 0));
		}
		return reValue;
	}
}
