/*
 * Applies optional table settings, skipping each null argument, and fits column widths to their
 * content. A header supplies the row filter and re-sorts the rows on column changes; a filterable
 * component supplies the column filter and triggers column rebuilds; then the comparator, default
 * renderer and per-class editors are installed.
 */
package allone.component.ui.table;

import allone.component.ui.table.editor.AOBasicTableCellEditor;
import allone.component.ui.table.notify.TableColumnFilterListener;
import allone.component.ui.table.renderer.AOBasicTableCellRenderer;

import java.util.Enumeration;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import unnamed.AbstractCellComparator;
import unnamed.DefaultFirstColumnFilter;
import unnamed.FilterableComponent;
import unnamed.FilterableHeader;

public class TableUtils2 {
	public static void applyTableSettings(AOTable t, AOBasicTableCellRenderer renderer, AOBasicTableCellEditor editor,
			AbstractCellComparator comparator, FilterableComponent filterable,
			FilterableHeader header) {
		// Whichever of the row filter and the comparator is set first creates the
		// FilterableRowSorter, and the other reuses it.
		if (header != null) {
			DefaultFirstColumnFilter filter = header.getFilter();
			t.setRowFilter(filter);
			header.addHeaderListener(new RowSorterRefresher(t));
		}
		if (filterable != null) {
			t.setColumnFilter(filterable.getFilterModel());
			TableColumnFilterListener l = new ColumnFilterChangeHandler(t);
			filterable.addFilterListener(l);
		}
		if (comparator != null)
			t.setRowComparator(comparator);
		if (renderer != null)
			t.setDefaultCellRenderer(renderer);
		if (editor != null) {
			Class[] employer = editor.getEmployedColumnClass(t);
			for (int i = 0; i < employer.length; i++) {
				t.setDefaultEditor(employer[i], editor);
			}
		}
		// Added on every call, so applying settings twice registers two listeners.
		t.addAncestorListener(new TableAncestorListener());
	}

	/**
	 * Each column's width becomes the widest of its header and all its cells' rendered preferred
	 * widths, plus the intercell gap, so the cost grows with rows times columns. Example: a header
	 * of 60, cells of 40 and 85, and spacing of 1 give 86.
	 */
	public static void autoSizeColumns(JTable tab) {
		JTableHeader tableHeader = tab.getTableHeader();
		final int height = tab.getRowCount();
		Enumeration enumeration = tab.getColumnModel().getColumns();

		while (enumeration.hasMoreElements()) {

			TableColumn tableColumn = (TableColumn) enumeration.nextElement();
			// Finds the view index through the identifier, since the renderers and getValueAt take
			// view indexes.
			int ret = tableHeader.getColumnModel().getColumnIndex(tableColumn.getIdentifier());

			// The header width is measured by rendering the column identifier at row -1.
			int width = (int) tab.getTableHeader().getDefaultRenderer()
					.getTableCellRendererComponent(tab, tableColumn.getIdentifier(), false, false, -1, ret)
					.getPreferredSize().getWidth();

			for (int row = 0; row < height; row++) {
				int preferedWidth = (int) tab.getCellRenderer(row, ret)
						.getTableCellRendererComponent(tab, tab.getValueAt(row, ret), false, false, row, ret)
						.getPreferredSize().getWidth();

				width = Math.max(width, preferedWidth);
			}
			tableHeader.setResizingColumn(tableColumn);
			tableColumn.setWidth(width + tab.getIntercellSpacing().width);
		}
	}
}
