/*
 * Stand-in for the commercial JIDE class com.jidesoft.grid.TableColumnChooser, which no registry
 * serves. Written for this project from its callers, on Swing and jide-oss: columns are hidden
 * by taking them out of the column model and shown again by putting them back in model order.
 */
package com.jidesoft.grid;

import com.jidesoft.swing.JideButton;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Hides and shows the columns of a table.
 */
public class TableColumnChooser {

    private static final String HIDDEN_COLUMNS = "TableColumnChooser.hiddenColumns";
    private static final String FIXED_COLUMNS = "TableColumnChooser.fixedColumns";

    /**
     * A button for a scroll pane corner that opens the column chooser menu.
     *
     * @param fixedColumns model columns that cannot be hidden, or null
     * @param icon the button icon, or null for a plain "..." button
     */
    public static Component getTableColumnChooserButton(final JTable table, int[] fixedColumns, Icon icon) {
        table.putClientProperty(FIXED_COLUMNS, fixedColumns);
        final JideButton button = icon != null ? new JideButton(icon) : new JideButton("...");
        button.setFocusable(false);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JPopupMenu popup = new JPopupMenu();
                new TableColumnChooserPopupMenuCustomizer().customizePopupMenu(table.getTableHeader(), popup, -1);
                popup.show(button, 0, button.getHeight());
            }
        });
        return button;
    }

    static boolean isFixedColumn(JTable table, int modelIndex) {
        Object fixed = table.getClientProperty(FIXED_COLUMNS);
        if (fixed instanceof int[]) {
            for (int column : (int[]) fixed) {
                if (column == modelIndex) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean isVisibleColumn(JTable table, int modelIndex) {
        return findColumn(table, modelIndex) != null;
    }

    static void hideColumn(JTable table, int modelIndex) {
        TableColumn column = findColumn(table, modelIndex);
        if (column != null) {
            hiddenColumns(table).put(modelIndex, column);
            table.getColumnModel().removeColumn(column);
        }
    }

    static void showColumn(JTable table, int modelIndex) {
        if (findColumn(table, modelIndex) != null) {
            return;
        }
        TableColumn column = hiddenColumns(table).remove(modelIndex);
        if (column == null) {
            column = new TableColumn(modelIndex);
            column.setHeaderValue(table.getModel().getColumnName(modelIndex));
        }
        TableColumnModel columnModel = table.getColumnModel();
        columnModel.addColumn(column);
        int target = 0;
        for (int i = 0; i < columnModel.getColumnCount() - 1; i++) {
            if (columnModel.getColumn(i).getModelIndex() < modelIndex) {
                target++;
            }
        }
        columnModel.moveColumn(columnModel.getColumnCount() - 1, target);
    }

    /** Rebuilds all columns from the model. */
    static void resetColumns(JTable table) {
        hiddenColumns(table).clear();
        table.createDefaultColumnsFromModel();
    }

    private static TableColumn findColumn(JTable table, int modelIndex) {
        TableColumnModel columnModel = table.getColumnModel();
        for (int i = 0; i < columnModel.getColumnCount(); i++) {
            if (columnModel.getColumn(i).getModelIndex() == modelIndex) {
                return columnModel.getColumn(i);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<Integer, TableColumn> hiddenColumns(JTable table) {
        Object hidden = table.getClientProperty(HIDDEN_COLUMNS);
        if (!(hidden instanceof Map)) {
            hidden = new HashMap<Integer, TableColumn>();
            table.putClientProperty(HIDDEN_COLUMNS, hidden);
        }
        return (Map<Integer, TableColumn>) hidden;
    }
}
