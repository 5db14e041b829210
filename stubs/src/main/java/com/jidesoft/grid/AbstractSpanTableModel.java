/*
 * Stand-in for the commercial JIDE class com.jidesoft.grid.AbstractSpanTableModel, which no
 * registry serves. Written for this project from its callers; JideTable draws the spans.
 */
package com.jidesoft.grid;

import javax.swing.table.AbstractTableModel;

/**
 * Table model that can tell which cells are joined into one.
 */
public abstract class AbstractSpanTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    /** The span that covers a cell, or null when the cell stands alone. */
    public CellSpan getCellSpanAt(int rowIndex, int columnIndex) {
        return null;
    }

    public boolean isCellSpanOn() {
        return false;
    }
}
