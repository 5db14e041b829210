/*
 * Abstract JIDE SortableTable whose Swing model is a JediPackSortableTableModel wrapping a
 * filterable model that the table keeps as actualModel. Subclasses supply the table ID, popup
 * menu, cursor and tooltip hooks. The constructor sets the header renderer, mouse listeners,
 * colours, column chooser and single selection. The static initJediFilterableSortTable runs after
 * construction to install filters, comparator, renderer and editor, rebuild the columns and sort
 * on column 0. The __onMouse handlers keep the selected and hovered cells in fields and fire row
 * updates so those rows repaint. Column sizing and sortable changes made off the event thread are
 * re-posted to it through invokeLater.
 */
package allone.ex01.station.comm.ui.table;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ui.ConfigurableFilterableSortTable;
import allone.ex01.client.frame.util.TableMenus;
import allone.ex01.station.comm.ui.table.editor.JediAbstractTableCellEditor;
import allone.ex01.station.comm.ui.table.model.JediActualColumnFilterableTableModel;
import allone.ex01.station.comm.ui.table.model.JediPackSortableTableModel;
import allone.ex01.station.comm.ui.table.render.JediAbstractTableCellRender;
import allone.ex01.station.comm.ui.table.render.JediDefaultTableHeaderRender;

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

import unnamed.FilterRefreshListener;
import unnamed.ColumnFilterHost;
import unnamed.RowFilterHost;
import unnamed.TableMouseAdapter;
import unnamed.ValueComparator;

abstract public class JediFilterableSortTable
		extends SortableTable
{
	/** 
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 6675567749613189353L;

	/**
	 * Model
	 * */
	public JediActualColumnFilterableTableModel actualModel = null;	 
		
	 
	 /**
	  * 最后一次鼠标经过的列索引
	 */
	protected int               lastMouseOnColumn = -1;
	
	/**
	 * 最后一次鼠标经过的记录索引
	 */
	protected int               lastMouseOnRow = -1;
	
	
	/**
	 * 当前选中的列
	 * */
	protected  int currentSelectedColumn = -1;
	
	
	/**
	 * 当前选中的记录
	 * */
	public int currentSelectedRow = -1;
	
	
	/**
	 * 上次弹出菜单对应的记录索引
	 */
	protected int                   popupMenuRowIndex = -1;
	
	
	/**
	 * 表头Renderer实现,用于改变表格的表头颜色
	 */
	protected JediDefaultTableHeaderRender  tableHeaderRenderer = null;
	
	
	
	
	/**
	 * 默认鼠标动作实现
	 * */
	private TableMouseAdapter actionImpl = new TableMouseAdapter(this);
	
	/**
	 * 类构造后执行该函数用于设置列编辑器类以及render实现类以及model实现类
	 * @param fileTable 需要设置的表格
	 * @param renderer  render实现
	 * @param editor    editor实现
	 * @param comparator 记录比较器
	 * @param columnModel 表格列过滤实现
	 * @param rowModel    表格记录过滤实现
	 * @param forwarder   表格刷新实现
	 */
	public static void initJediFilterableSortTable(
			JediFilterableSortTable fileTable ,			
			JediAbstractTableCellRender renderer,
			JediAbstractTableCellEditor editor,
			ValueComparator comparator ,
			ColumnFilterHost columnModel,
			RowFilterHost rowModel,
			FilterRefreshListener forwarder
			)
	{
		// The table must already be constructed so that actualModel is set. Each null argument
		// simply skips its part.
		JediActualColumnFilterableTableModel actModel = fileTable.getActualModel();
		
		// The host both supplies the current filter and registers the model as a listener, so
		// later filter changes reach it.
		if( rowModel != null){
			actModel.setRowFilter(rowModel.getColumnFilter());
			
			rowModel.addRowFilterListener(actModel);
		}
		
		if( columnModel != null){
			actModel.setColumnFilter(columnModel.getFilter());
			
			columnModel.addChangeListener(actModel);
		}
		
		if( comparator != null){
			actModel.setRowComparable(comparator);
		}
		
		if( forwarder != null)
			actModel.setForwardTableRowChangedListner(forwarder);
		
		
		
		
		if( renderer != null)
			fileTable.setDefaultCellRenderer(renderer);
				
		if( editor != null){
			// The editor itself reports which column classes it handles for this table; it becomes
			// the default editor for each class, so every column of that class uses it.
			Class[] editorClass = editor.getEmployedColumnClass(fileTable);
			
			for( int i = 0 ; i < editorClass.length; i++)
				fileTable.setDefaultEditor(editorClass[i], editor);
		}	
		
		
		fileTable.setBackground(ClientColor.Color_TableScroll_bg);
		
		// Fired only after filters and comparator are installed, so anything that rebuilds rows or
		// columns from this event sees them.
		fileTable.getActualModel().fireTableStructureChanged();
		
		if( fileTable instanceof ConfigurableFilterableSortTable) ( (ConfigurableFilterableSortTable) fileTable).createPresetColumnFromModel();
		
		fileTable.updateTable();			 
		
		// The initial sort runs only when the model has at least one column.
		if(actModel.getColumnCount() > 0 )
			fileTable.sortColumn(0);
		
	}
	
	
	
	
	
	/**
	 * Same as passing true, so the TableAncestorListener is installed.
	 */
	public JediFilterableSortTable(JediActualColumnFilterableTableModel model){
		this(model, true);
	}
	
	public JediFilterableSortTable(JediActualColumnFilterableTableModel model, boolean vec_mode){
		// The wrapper model goes to super; actualModel is still null at this point.
		super(new JediPackSortableTableModel(model));
		
		model.initModelAfterConstruct();
		
		this.actualModel = model;
		this.actualModel.__setTable(this);
		this.tableHeaderRenderer = new JediDefaultTableHeaderRender();
		
		// getTableID is abstract and called from the constructor, so a subclass implementation
		// runs before that subclass's own fields are initialised and must not depend on them.
		String tableID = this.getTableID();
		
		if( tableID != null) this.setName(tableID);
		
		this.getTableHeader().setDefaultRenderer(tableHeaderRenderer);
		
		//默认监听鼠标动作
		initDefaultMouseEventListener();
		
		
		this.setShowHorizontalLines(true);
		
		// Sizes the columns at once, with no event-thread check, unlike doAutoLayout.
		this.resetAllTableColumn();
			
		updateColor();
		
		// Adds the column menu only when the model has more than one column.
		initColumnColumnChooser();
		
		this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		this.setRowHeight(20);
		
		// Passing false leaves out the TableAncestorListener.
		if( vec_mode){
			this.addAncestorListener(new TableAncestorListener(this));
		}
	}
	
	/**
	 * Reapplies the ClientColor values to selection, grid and header, then calls updateUI; call it
	 * again after those colours change.
	 */
	public final void updateColor(){
		
		this.setSelectionBackground(ClientColor.Color_TableSelected_bg);
		
		this.setSelectionForeground(ClientColor.Color_TableCell_Selected_Defaultfg);
		
		this.setGridColor(ClientColor.Color_TableGrid);
		
	       
	    tableHeaderRenderer.updateColor();
		
		this.updateUI();
	}
	
	
	abstract public String getTableID();
	 
	
	
	/**
	 * 返回表格使用的Model
	 * */
	public JediActualColumnFilterableTableModel getActualModel(){
		return actualModel;
	}
	
	protected JediPackSortableTableModel getPackSortTableModel(){
		return ( JediPackSortableTableModel ) super.getModel();
	}
	
	@Override
	public boolean getScrollableTracksViewportWidth() {
        // With auto-resize on inside a viewport, the table fills the viewport only when the
        // viewport is wider. For example, a viewport 800 wide with preferred width 600 gives true,
        // so the table stretches; a viewport 500 wide gives false, so it keeps 600 and scrolls.
        // With auto-resize on and any other parent, the final return gives true.
        if (autoResizeMode != AUTO_RESIZE_OFF) {
            if (getParent() instanceof JViewport) {
                return (((JViewport)getParent()).getWidth() > getPreferredSize().width);
            }
        }
        // With auto-resize off the table keeps its width and scrolls, as JTable does.
        return autoResizeMode != AUTO_RESIZE_OFF;
     }
	
	@Override
	public Dimension getPreferredScrollableViewportSize() {
		// The current size becomes the preferred viewport size, so an enclosing scroll pane
		// follows the table's laid-out size; before the first layout this is 0 by 0.
		return getSize();        
	}
	 
	
	
	/**
	 * 调整表格所有列的长度
	 * */
	public void doAutoLayout(){
		// On the event thread the columns are resized directly. From any other thread
		// AutoLayoutTask calls back into this method on the event thread, where this first branch
		// is taken.
		if( SwingUtilities.isEventDispatchThread()){
			TableUtils.autoResizeAllColumns(this);
		}else{
			SwingUtilities.invokeLater( new AutoLayoutTask(this) );
		}
	}
	
	@Override
	public void setSortable(boolean sortable) {
		final boolean vec_sort = sortable;
		
		// Both the JIDE table and the wrapper model receive the flag; isSortable reads only the
		// wrapper's copy. Calls from other threads are re-posted through SetSortableTask.
		if( SwingUtilities.isEventDispatchThread()){
			super.setSortable(sortable);
			this.getPackSortTableModel().setSortable(sortable);
		}else{
			SwingUtilities.invokeLater(new SetSortableTask(this, vec_sort));
		}
	}
	
	@Override
	public boolean isSortable() {
		// Answers from the wrapper model rather than super, and gives false when there is no
		// model.
		if( this.getPackSortTableModel() != null) return this.getPackSortTableModel().isSortable();
		
		return false;
	}
	 
	
	
	/**
	 * 默认监听鼠标移动和点击消息
	 * */
	protected void initDefaultMouseEventListener(){
		this.addMouseListener(actionImpl);		
		this.addMouseMotionListener(actionImpl);
	}
	
	
	/**
	 * 根据鼠标点获取列ID
	 */
	public String columnIDAtPoint(Point p)
	{
		return getColumnID(this.columnAtPoint(p));
	}
	
	 /**
     * 根据列索引获取列ID
     * @param index 显示列索引
     * @return 对应ColumnID
     */
	public String getColumnID(int index){
		// Converts from view to model order, because columns can be hidden or reordered; if the
		// first visible column is model column 3, index 0 becomes 3.
		int modelIndex = convertColumnIndexToModel(index);
		
		return actualModel.getColumnIDFromColumnIndex(modelIndex);
		
	}
	
		
	/**
	 * 获取当前选择列
	 */
	public final int getCurrentSelectedColumn(){
		return currentSelectedColumn;
	}
	
	/**
	 * 获取当前选择记录
	 */
	public final int getCurrentSelectedRow(){		 
		return currentSelectedRow;
	}
	
	
		
	/**
	 * 处理鼠标点击事件
	 * @param e 鼠标事件
	 */
	public void __onMouseClicked(MouseEvent e)
	{
		final int sel_column = this.columnAtPoint(e.getPoint());
		final int sel_row    = this.rowAtPoint(e.getPoint());
		
		// Clicks outside any cell are ignored.
		if( sel_column < 0 || sel_row < 0) return;
		 
		
		//取得相应值
		Object value = getValueAt(sel_row,sel_column);
		
		// The boolean passed is whether button 1 was used; the click count is not read.
		this.onMouseClicked(sel_column, sel_row, getColumnID(sel_column),value, 
				e.getButton() == MouseEvent.BUTTON1, e);
	}
	
 
	
	
	/**
	 * No-op hook that subclasses override; the indices are view indices.
	 */
	protected void onMouseClicked(int columnIndex,int rowIndex, String columnID, Object value, boolean bDbClick,MouseEvent e) {
		;
	}

	public void updateUIText(){
		int count = this.getColumnModel().getColumnCount();
		
		for( int i = 0 ; i < count;i++){
			TableColumn tc = this.getColumnModel().getColumn(i);
			
			int modelIndex = tc.getModelIndex();
			
			// Each header text is read from the model through the column's model index, so
			// reordered or hidden columns still get their own names; doAutoLayout then fits the
			// widths to the new text.
			tc.setHeaderValue( this.getModel().getColumnName(modelIndex));
		}
		
		doAutoLayout();
		
		 
	}
	
	
	/**
	 * 重新设置表格的所有列宽度
	 * */
	public void resetAllTableColumn(){
		TableUtils.autoResizeAllColumns(this);
	}
	
	
	
	/**
	 * 处理鼠标释放事件
	 * @param e 鼠标事件
	 */
	public void __onMouseRealse(MouseEvent e)
	{
		final int sel_column = this.columnAtPoint(e.getPoint());
		final int sel_row    = this.rowAtPoint(e.getPoint());

		// A release inside a cell repaints that cell. The selection fields change only when the
		// cell differs from the stored one.
		if( sel_column >= 0 && sel_row >= 0){
			
			this.actualModel.fireTableCellUpdated(sel_row, sel_column);
			
			if( currentSelectedColumn != sel_column ||
				currentSelectedRow != sel_row){
				
				//先修改以前值
				int old_select_row = currentSelectedRow;
				int old_select_column = currentSelectedColumn;
				
				//改成新值
				currentSelectedRow = sel_row;
				currentSelectedColumn = sel_column;
				
				// The new row repaints first, then the old row if there was one. For example,
				// moving from row 2 to row 5 updates row 5 and then row 2; the initial -1 means
				// there is no old row.
				this.actualModel.fireTableRowsUpdated(currentSelectedRow, currentSelectedRow);
				
				if( old_select_column >= 0 && old_select_row >= 0) this.actualModel.fireTableRowsUpdated(old_select_row, old_select_row);
			}
		}
		
		
		// The popup is handled on release. The clicked row is selected first so the menu matches
		// the highlighted row, and the menu is shown only if the subclass returns one with at
		// least one item.
		if( e.isPopupTrigger()){
			if( sel_column < 0 || sel_row < 0){
				return;
			}
			popupMenuRowIndex = sel_row;
			
			this.setRowSelectionInterval(popupMenuRowIndex, popupMenuRowIndex);
			
			JPopupMenu popup = createPopupeMenu(this.getValueAt(sel_row, sel_column),
							   this.getColumnID(sel_column), sel_row,sel_column);
			
			if( popup != null && popup.getSubElements().length > 0){
				popup.show(e.getComponent(), e.getX(), e.getY());
			}
		}
	}
		
		
		
	
	
	/**
	 * Subclass hook; returning null or an empty menu shows nothing.
	 */
	abstract protected JPopupMenu createPopupeMenu(Object value,String columnID,int rowIndex, int columnIndex);

	
	
	/**
	 * 处理鼠标移动事件
	 * @param e 鼠标事件
	 */
	public void __onMouseMove(MouseEvent e)
	{
		// The previous cell is captured before it is overwritten, so the cursor is recomputed only
		// when the pointer enters a different cell. Moving within the same cell, or leaving the
		// table, does not reset the cursor.
		final int con = this.lastMouseOnColumn;
		final int ron = this.lastMouseOnRow;
		
		this.lastMouseOnColumn = this.columnAtPoint(e.getPoint());
		this.lastMouseOnRow = this.rowAtPoint(e.getPoint());
		
		if( lastMouseOnColumn >= 0 && lastMouseOnRow >= 0){
			
			if( con != lastMouseOnColumn || lastMouseOnRow != ron){
				
				Object value = this.getValueAt(lastMouseOnRow, lastMouseOnColumn);
	
				__onResetCursor(value,getColumnID(lastMouseOnColumn), lastMouseOnRow,lastMouseOnColumn);
			}
		}
	}
	 


	@Override
    public String getToolTipText(MouseEvent event) {
        int column = columnAtPoint(event.getPoint());
        int row = rowAtPoint(event.getPoint());
        
        // Outside a cell, or when the hook returns null, the standard JTable tooltip is used.
        if( row < 0 || column < 0) return super.getToolTipText(event);
        
      String toolTips = this.getToolTipText(this.getValueAt(row, column), this.getColumnID(column),row,column);
        
        if( toolTips == null ) return super.getToolTipText(event);
        
        return toolTips;
    }
        
	
    /**
     * Default hook returning null, so the super tooltip applies.
     */
    protected String getToolTipText(Object value, String columnID, int row, int column){
    	return null;
    }

	
	
	/**
	 * 根据当前鼠标覆盖状态修改鼠标指针样式
	 */
	private  void __onResetCursor(Object value, String columnID, int row, int column)
	{
		Cursor cursor = this.getCursor(value,columnID,row,column);

		// A null from the hook keeps the current cursor, and the same instance is not set again.
		if( cursor == null) return;
		
		if( cursor == this.getCursor()) return;
		
		this.setCursor(cursor);
	}
	
	
	/**
	 * 返回当前鼠标Cursor,用于根据鼠标当前在表格内位置决定鼠标指针 <br>
	 * 
	 * @param value 当前鼠标覆盖录的Value
	 * @param columnID 当前鼠标覆盖列的ID
	 * @param row 当前鼠标覆盖的行索引
	 * @param column 当前鼠标覆盖的列索引
	 * 
	 * 注意：该方法运行效率会明显影响到表格的鼠标操作响应性能
	 */
	protected Cursor getCursor(Object value, String columnID, int row, int column){
		// Because this default returns null, the cursor never changes unless a subclass overrides
		// it. It runs on every cell change during mouse moves.
		return null;
	}
	
	@Override
	public void createDefaultColumnsFromModel() {
		
		// While super() is constructing, actualModel is null and the column model is left as it
		// is. Otherwise every column is removed and one TableColumn is added per visible model
		// column, keeping model index i and the column ID as identifier. Hidden columns get no
		// TableColumn, which is why view and model indices differ.
		if( this.actualModel != null){
			TableColumnModel cm = this.getColumnModel();
			
			while (cm.getColumnCount() > 0) {
				cm.removeColumn(cm.getColumn(0));
			}
			
			for( int i = 0 ; i < this.actualModel.getColumnCount();i++){
				String columnID = this.actualModel.getColumnIDFromColumnIndex(i);
				
					if( this.actualModel.isColumnVisable(columnID)){
						TableColumn tc = new TableColumn(i);
						
						tc.setIdentifier(columnID);
						
						this.addColumn(tc);
					}
			}
		}
		
	}
	
	
	
	/**
	 * 强制刷新表UI
	 * */
	public void updateTable(){
		 this.actualModel.updateTable();
	}
	
		
	/**
	 * 对该列进行排序
	 * @param columnIndex 列索引
	 */
	public void sortColumn(int columnIndex){
		try{
			// A negative index is ignored. Any exception from the model is printed and swallowed,
			// leaving the order unchanged.
			if( columnIndex < 0) return;
			
			JediPackSortableTableModel model  = (JediPackSortableTableModel) this.getModel();
			
			model.sortColumn(columnIndex);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void sortColumn(String columnID){
		// An unknown ID gives an index below 0 and is ignored.
		int index = this.actualModel.getColumnIndex(columnID);
		
		if( index >= 0){
			this.sortColumn(index);
		}
	}
	
	/** 创建自定义滚动框 */
	public JScrollPane createContainerScrollPane(){
		JScrollPane scrollPane = new JScrollPane(this);
		
		// The viewport is coloured too, so the empty area below the last row matches the table.
		scrollPane.getViewport().setBackground(ClientColor.Color_TableScroll_bg);
		scrollPane.setBackground(ClientColor.Color_TableScroll_bg);		
		
		return scrollPane;
	}
	
	/**
	 * 根据当前列固定情况返回不能被隐藏的列索引<br>
	 * 
	 * @return 当前所有被固定的列索引
	 */
	public int[] getFixColumns(){
		// Scans every model column, including hidden ones, and returns model indices. For example,
		// with IDs A, B and C where only B is not hidable, the result is [1].
		ArrayList  fix_indices = new ArrayList();
		
		for( int i = 0 ; i < actualModel.getColumnCount(); i++){
			String columnID = actualModel.getColumnIDFromColumnIndex(i);
			
			if( actualModel.isColumnHidable(columnID) == false) fix_indices.add(i);
		}
		
		int[] fixed = new int[fix_indices.size()];
		
		for( int i = 0 ; i < fixed.length;i++) fixed[i] = (Integer) fix_indices.get(i);
		
		
		return fixed;
	}
	
	
	
	
	/**
	 * 初始化表格，增加弹出式列选择菜单
	 */
	private void initColumnColumnChooser(){
		
		if( this.getModel().getColumnCount() <= 1) return;
		
		TableMenus.installColumnMenu(this);
		
	}
	
	
	public ArrayList getSelectedItems(){
		// Returns the view-column-0 value of each selected row. Under the single selection set in
		// the constructor this is at most one item, and with no columns it is an empty list.
		if( this.getColumnCount()<= 0) return new ArrayList();
		
		ArrayList array =new  ArrayList();
		
		int[] selectedrows = this.getSelectedRows();
		
		for( int i = 0 ; i< selectedrows.length ; i++)  array.add(this.getValueAt(selectedrows[i], 0));
		
		return array;
	}
}
