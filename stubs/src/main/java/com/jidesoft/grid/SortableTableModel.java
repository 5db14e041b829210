/*
 * Stand-in for the commercial JIDE class com.jidesoft.grid.SortableTableModel, which no registry
 * serves. Written for this project from its callers: a view of another table model with its
 * rows sorted on one column.
 */
package com.jidesoft.grid;

import java.util.Arrays;
import java.util.Comparator;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Wraps the actual model and shows its rows in sorted order.
 */
public class SortableTableModel extends AbstractTableModel implements TableModelListener {

    private static final long serialVersionUID = 1L;

    private final TableModel actualModel;
    /** View row to actual row; null while unsorted. */
    private int[] indexes;
    private int sortColumn = -1;
    private boolean ascending = true;
    private boolean sortable = true;
    private boolean autoResort = true;

    public SortableTableModel(TableModel actualModel) {
        this.actualModel = actualModel;
        actualModel.addTableModelListener(this);
    }

    public TableModel getActualModel() {
        return actualModel;
    }

    public int getRowCount() {
        return actualModel.getRowCount();
    }

    public int getColumnCount() {
        return actualModel.getColumnCount();
    }

    @Override
    public String getColumnName(int column) {
        return actualModel.getColumnName(column);
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return actualModel.getColumnClass(column);
    }

    public Object getValueAt(int row, int column) {
        return actualModel.getValueAt(getActualRowAt(row), column);
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        actualModel.setValueAt(value, getActualRowAt(row), column);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return actualModel.isCellEditable(getActualRowAt(row), column);
    }

    /** The row of the actual model shown at a row of this model. */
    public int getActualRowAt(int row) {
        if (indexes == null || row < 0 || row >= indexes.length) {
            return row;
        }
        return indexes[row];
    }

    public boolean isSortable() {
        return sortable;
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    public void setAutoResort(boolean autoResort) {
        this.autoResort = autoResort;
    }

    /** Rows are sorted on one column only, so these settings are not used. */
    public void setMultiColumnSortable(boolean multiColumnSortable) {
    }

    public void setSortPriority(int sortPriority) {
    }

    /**
     * Sorts on a column of the actual model: ascending first, and the other way round when the
     * same column is sorted again.
     */
    public void sortColumn(int column) {
        if (!isSortable() || column < 0 || column >= getColumnCount()) {
            return;
        }
        if (column == sortColumn) {
            ascending = !ascending;
        } else {
            sortColumn = column;
            ascending = true;
        }
        sort();
        fireTableDataChanged();
    }

    /** The comparator for a column, or null to compare the values themselves. */
    public Comparator getComparator(int column) {
        return null;
    }

    /**
     * Compares two values of a column: by the column's comparator if there is one, else as
     * Comparables of one class, else by their text. Nulls come first.
     */
    @SuppressWarnings("unchecked")
    public int compare(Object value1, Object value2, int column) {
        Comparator comparator = getComparator(column);
        if (comparator != null) {
            return comparator.compare(value1, value2);
        }
        if (value1 == value2) {
            return 0;
        }
        if (value1 == null) {
            return -1;
        }
        if (value2 == null) {
            return 1;
        }
        if (value1 instanceof Comparable && value1.getClass() == value2.getClass()) {
            return ((Comparable) value1).compareTo(value2);
        }
        return value1.toString().compareTo(value2.toString());
    }

    private void sort() {
        final int column = sortColumn;
        int count = actualModel.getRowCount();
        if (column < 0 || column >= actualModel.getColumnCount()) {
            indexes = null;
            return;
        }
        Integer[] rows = new Integer[count];
        for (int i = 0; i < count; i++) {
            rows[i] = i;
        }
        final int sign = ascending ? 1 : -1;
        Arrays.sort(rows, new Comparator<Integer>() {
            public int compare(Integer r1, Integer r2) {
                return sign * SortableTableModel.this.compare(actualModel.getValueAt(r1, column),
                        actualModel.getValueAt(r2, column), column);
            }
        });
        int[] sorted = new int[count];
        for (int i = 0; i < count; i++) {
            sorted[i] = rows[i];
        }
        indexes = sorted;
    }

    /**
     * Passes the actual model's changes on. While sorted, the rows are sorted again when the
     * model auto-resorts or when the number of rows changed; otherwise the order is kept.
     */
    public void tableChanged(TableModelEvent e) {
        if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
            indexes = null;
            sortColumn = -1;
            fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW));
            return;
        }
        if (indexes == null) {
            fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), e.getColumn(),
                    e.getType()));
            return;
        }
        if (autoResort || indexes.length != actualModel.getRowCount()) {
            sort();
            fireTableDataChanged();
        } else if (getRowCount() > 0) {
            fireTableRowsUpdated(0, getRowCount() - 1);
        }
    }
}
