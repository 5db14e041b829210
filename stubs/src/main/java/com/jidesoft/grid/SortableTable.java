/*
 * Stand-in for the commercial JIDE class com.jidesoft.grid.SortableTable, which no registry
 * serves. Written for this project from its callers, on Swing: a click on a column header sorts
 * the rows on that column.
 */
package com.jidesoft.grid;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * Table over a {@link SortableTableModel}.
 */
public class SortableTable extends JideTable {

    private static final long serialVersionUID = 1L;

    private boolean sortable = true;

    public SortableTable(TableModel model) {
        super(model instanceof SortableTableModel ? model : new SortableTableModel(model));
        JTableHeader header = getTableHeader();
        if (header != null) {
            header.addMouseListener(new HeaderSortListener());
        }
    }

    public boolean isSortable() {
        return sortable;
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    public void setAutoResort(boolean autoResort) {
        if (getModel() instanceof SortableTableModel) {
            ((SortableTableModel) getModel()).setAutoResort(autoResort);
        }
    }

    /** The row of the actual model shown at a row of this table. */
    public int getActualRowAt(int row) {
        if (getModel() instanceof SortableTableModel) {
            return ((SortableTableModel) getModel()).getActualRowAt(row);
        }
        return row;
    }

    private final class HeaderSortListener extends MouseAdapter {
        @Override
        public void mouseClicked(MouseEvent e) {
            JTableHeader header = (JTableHeader) e.getSource();
            if (!SwingUtilities.isLeftMouseButton(e) || e.getClickCount() != 1
                    || header.getCursor().getType() == Cursor.E_RESIZE_CURSOR || !isSortable()
                    || !(getModel() instanceof SortableTableModel)) {
                return;
            }
            int viewColumn = header.columnAtPoint(e.getPoint());
            if (viewColumn < 0) {
                return;
            }
            ((SortableTableModel) getModel()).sortColumn(convertColumnIndexToModel(viewColumn));
        }
    }
}
