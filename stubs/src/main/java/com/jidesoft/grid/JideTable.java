/*
 * Stand-in for the commercial JIDE class com.jidesoft.grid.JideTable, which no registry serves.
 * Written for this project from its callers, on Swing's JTable.
 */
package com.jidesoft.grid;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.CellRendererPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Base table of the grid classes. When its model (or the actual model under a
 * SortableTableModel) is an {@link AbstractSpanTableModel} with spans on, a cell spanning several
 * columns of its row is drawn over all of them.
 */
public class JideTable extends JTable {

    private static final long serialVersionUID = 1L;

    private TableCellRenderer defaultCellRenderer;
    private final CellRendererPane spanRendererPane = new CellRendererPane();

    public JideTable(TableModel model) {
        super(model);
    }

    /**
     * A renderer for every cell whose column has no renderer of its own, whatever the column
     * class.
     */
    public void setDefaultCellRenderer(TableCellRenderer renderer) {
        this.defaultCellRenderer = renderer;
        repaint();
    }

    @Override
    public TableCellRenderer getCellRenderer(int row, int column) {
        if (defaultCellRenderer != null && getColumnModel().getColumn(column).getCellRenderer() == null) {
            return defaultCellRenderer;
        }
        return super.getCellRenderer(row, column);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        paintCellSpans(g);
    }

    /**
     * Paints each spanning cell in the clip once more, over all the columns it covers.
     */
    private void paintCellSpans(Graphics g) {
        if (getRowCount() == 0 || getColumnCount() == 0) {
            return;
        }
        Rectangle clip = g.getClipBounds();
        if (clip == null) {
            clip = getVisibleRect();
        }
        int firstRow = rowAtPoint(clip.getLocation());
        int lastRow = rowAtPoint(new Point(clip.x, clip.y + clip.height - 1));
        if (firstRow < 0) {
            firstRow = 0;
        }
        if (lastRow < 0) {
            lastRow = getRowCount() - 1;
        }
        for (int row = firstRow; row <= lastRow; row++) {
            int column = 0;
            while (column < getColumnCount()) {
                CellSpan span = getCellSpanAt(row, column);
                if (span == null || span.getColumnSpan() <= 1) {
                    column++;
                    continue;
                }
                int first = Math.max(0, span.getColumn());
                int last = Math.min(getColumnCount() - 1, span.getColumn() + span.getColumnSpan() - 1);
                Rectangle rect = getCellRect(row, first, false).union(getCellRect(row, last, false));
                if (spanRendererPane.getParent() != this) {
                    add(spanRendererPane);
                }
                Component component = prepareRenderer(getCellRenderer(row, first), row, first);
                // Clears the covered cells first, since a renderer need not paint its background.
                g.setColor(component.getBackground() != null ? component.getBackground() : getBackground());
                g.fillRect(rect.x, rect.y, rect.width, rect.height);
                spanRendererPane.paintComponent(g, component, this, rect.x, rect.y, rect.width, rect.height, true);
                column = Math.max(column + 1, last + 1);
            }
        }
    }

    private CellSpan getCellSpanAt(int row, int column) {
        if (row < 0 || row >= getRowCount() || column < 0 || column >= getColumnCount()) {
            return null;
        }
        TableModel model = getModel();
        int modelRow = row;
        if (model instanceof SortableTableModel) {
            modelRow = ((SortableTableModel) model).getActualRowAt(row);
            model = ((SortableTableModel) model).getActualModel();
        }
        if (!(model instanceof AbstractSpanTableModel) || !((AbstractSpanTableModel) model).isCellSpanOn()) {
            return null;
        }
        return ((AbstractSpanTableModel) model).getCellSpanAt(modelRow, convertColumnIndexToModel(column));
    }
}
