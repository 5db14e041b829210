/*
 * Runnable that makes one call to auto-resize every column of the given JTable with JIDE
 * TableUtils.
 */
package allone.ex01.client.util;

import com.jidesoft.grid.TableUtils;

import javax.swing.JTable;

final class TableColumnResizer implements Runnable {
    final JTable table;

    TableColumnResizer(JTable table) {
        this.table = table;
    }

    @Override
    public void run() {
        TableUtils.autoResizeAllColumns(table);
    }
}
