/*
 * Stand-in for the commercial JIDE class com.jidesoft.grid.CellSpan, which no registry serves.
 * Written for this project from its callers.
 */
package com.jidesoft.grid;

/**
 * A block of cells: its first row and column and how many rows and columns it covers. Only the
 * columns are drawn joined (see JideTable), so the row and row span are not used.
 */
public class CellSpan {

    private int column;
    private int columnSpan;

    public CellSpan(int row, int column, int rowSpan, int columnSpan) {
        this.column = column;
        this.columnSpan = columnSpan;
    }

    public void setRow(int row) {
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setRowSpan(int rowSpan) {
    }

    public int getColumnSpan() {
        return columnSpan;
    }

    public void setColumnSpan(int columnSpan) {
        this.columnSpan = columnSpan;
    }
}
