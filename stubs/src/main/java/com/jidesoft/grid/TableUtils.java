/*
 * Stand-in for the commercial JIDE class com.jidesoft.grid.TableUtils, which no registry serves.
 * Written for this project from its callers, on Swing.
 */
package com.jidesoft.grid;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Helpers for tables.
 */
public class TableUtils {

    private static final int COLUMN_MARGIN = 6;

    /**
     * Sets the width of every column to what its header and cells need.
     */
    public static void autoResizeAllColumns(JTable table) {
        JTableHeader header = table.getTableHeader();
        for (int column = 0; column < table.getColumnCount(); column++) {
            TableColumn tableColumn = table.getColumnModel().getColumn(column);
            int width = 0;
            if (header != null) {
                TableCellRenderer renderer = tableColumn.getHeaderRenderer();
                if (renderer == null) {
                    renderer = header.getDefaultRenderer();
                }
                Component c = renderer.getTableCellRendererComponent(table, tableColumn.getHeaderValue(),
                        false, false, -1, column);
                width = c.getPreferredSize().width;
            }
            for (int row = 0; row < table.getRowCount(); row++) {
                Component c = table.prepareRenderer(table.getCellRenderer(row, column), row, column);
                width = Math.max(width, c.getPreferredSize().width);
            }
            width += COLUMN_MARGIN;
            width = Math.max(tableColumn.getMinWidth(), Math.min(width, tableColumn.getMaxWidth()));
            tableColumn.setPreferredWidth(width);
            if (table.getAutoResizeMode() == JTable.AUTO_RESIZE_OFF) {
                tableColumn.setWidth(width);
            }
        }
        table.doLayout();
        if (header != null) {
            header.repaint();
        }
        table.repaint();
    }
}
