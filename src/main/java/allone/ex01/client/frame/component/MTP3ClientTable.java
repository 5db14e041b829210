/*
 * Base JIDE sortable table that wraps its data in an MTP3SortableTableModel and sets up shared
 * behaviour: the gradient header renderer, mouse and ancestor listeners, and, when the subclass
 * supplies a table ID, a property handler registered with the user setting store and reloaded
 * during construction. getModel and isSortable answer from the wrapper once it is set. Layout and
 * sortable changes requested off the event thread are reposted to it as task objects. Subclasses
 * provide the table ID and a popup-menu customizer.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ColorUpdatable;
import allone.ex01.client.config.ui.UserSettingStore;

import com.jidesoft.grid.SortableTable;
import com.jidesoft.grid.TableUtils;

import java.awt.Dimension;

import javax.swing.JPopupMenu;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public abstract class MTP3ClientTable extends SortableTable implements ColorUpdatable {

	public MTP3SortableTableModel sortableModel;

	/**
	 * The constructor calls the abstract getTableID, so a subclass override runs before that
	 * subclass's own fields are initialized and would see only their default values.
	 */
	public MTP3ClientTable(MTP3SortableTableModel model) {
		super(model);
		// super(model) runs before this assignment, so any getModel or isSortable call made during
		// superclass construction sees a null sortableModel and falls back to the superclass.
		this.sortableModel = model;

		this.setShowHorizontalLines(true);
		this.setAutoResort(false);

		tablePopMenu = new JPopupMenu();

		addTableCellSelectMouseListener();
		tableHeaderRenderer = new JEDITableHeaderRenderer();
		this.getTableHeader().setDefaultRenderer(tableHeaderRenderer);
		addFitListener();
		String tableID = getTableID();
		if (tableID != null) {
			this.setName(tableID);
		}
		// initConfigUtil has to come first: resetDefaultCfg only reloads when cfgUtil exists, and
		// it is null until the handler is created here.
		this.initConfigUtil();
		this.resetDefaultCfg();
	}

	public void resetDefaultCfg() {
		if (cfgUtil != null) {
			cfgUtil.reload();
		}
	}

	private MTP3TablePropertyHandler cfgUtil;

	private void initConfigUtil() {
		if (getTableID() != null) {
			cfgUtil = new MTP3TablePropertyHandler(this);
			UserSettingStore.getInstance().addChild(cfgUtil);
		}
	}

	private void addFitListener() {
		this.addAncestorListener(new MTP3TableAncestorListener(this));
	}

	/**
	 * Returns null when the wrapped model does not implement FixColumnsProvider.
	 */
	public int[] getFixColumns() {
		TableModel model = sortableModel.getActualModel();
		if (model instanceof FixColumnsProvider) {
			return ((FixColumnsProvider) model).getFixColumns();
		}
		return null;
	}

	protected JPopupMenu tablePopMenu;

	protected int currentSelectedColumn = -1;
	public int currentSelectedRow = -1;
	public int popupMenuRowIndex;

	protected JEDITableHeaderRenderer tableHeaderRenderer;

	@Override
	public final void updateColor() {
		setSelectionBackground(ClientColor.Color_TableSelected_bg);
		setSelectionForeground(ClientColor.Color_TableCell_Selected_Defaultfg);
		setGridColor(ClientColor.Color_TableGrid);
		tableHeaderRenderer.updateColor();
		updateUI();
	}

	public abstract String getTableID();

	protected abstract PopupMenuCustomizer2 createPopupMenuCustomizer();

	public JEDITableHeaderRenderer getTableHeaderRenderer() {
		return tableHeaderRenderer;
	}

	@Override
	public boolean getScrollableTracksViewportWidth() {
		// With auto-resize on inside a viewport, the table fills the width only while the viewport
		// is wider than its preferred width. In a narrower viewport it keeps its preferred width
		// and scrolls horizontally.
		if ((autoResizeMode != AUTO_RESIZE_OFF)
				&& (getParent() instanceof JViewport)) {
			return (((JViewport) getParent()).getWidth() > getPreferredSize().width);
		}
		// With auto-resize off the table keeps its width and scrolls, as JTable does.
		return autoResizeMode != AUTO_RESIZE_OFF;
	}

	@Override
	public Dimension getPreferredScrollableViewportSize() {
		return this.getSize();
	}

	public void doLayoutForMtp3Table() {		
		if (SwingUtilities.isEventDispatchThread()) {
			resetAllTableColumn();
		} else {
			SwingUtilities.invokeLater(new MTP3TableLayoutTask(this));
		}
	}

	@Override
	public void setSortable(boolean sortable) {
		boolean value = sortable;
		// Off the event thread the change is queued. On it, both the table and the wrapper model
		// are updated so that isSortable, which reads the model, agrees with the table.
		if (SwingUtilities.isEventDispatchThread()) {
			super.setSortable(sortable);
			sortableModel.setSortable(sortable);
		} else {
			SwingUtilities.invokeLater(new MTP3TableSortableTask(this, value));
		}
	}

	@Override
	public TableModel getModel() {
		return sortableModel == null ? super.getModel() : sortableModel;
	}

	@Override
	public boolean isSortable() {
		if (sortableModel == null)
			return super.isSortable();
		return sortableModel.isSortable();
	}

	protected void addTableCellSelectMouseListener() {
		addMouseListener(new MTP3TableMouseListener(this));
	}

	public final int getCurrentSelectedColumn() {
		return currentSelectedColumn;
	}

	public final int getCurrentSelectedRow() {
		return currentSelectedRow;
	}

	public void updateUIText() {
		// Each header text is looked up by the column's model index, so columns the user has moved
		// still get their own names. The column widths are then refitted.
		int count = getColumnModel().getColumnCount();
		for (int i = 0; i < count; i++) {
			TableColumn tableColumn = getColumnModel().getColumn(i);
			int modelIndex = tableColumn.getModelIndex();
			tableColumn.setHeaderValue(getModel().getColumnName(modelIndex));
		}
		doLayoutForMtp3Table();
	}

	public void resetAllTableColumn() {
		TableUtils.autoResizeAllColumns(this);
	}

	public int getVersion() {
		return 1;
	}
}
