/*
 * Stand-in for the commercial JIDE class com.jidesoft.grid.TableColumnChooserPopupMenuCustomizer,
 * which no registry serves. Written for this project from its callers, on Swing.
 */
package com.jidesoft.grid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * Adds a check item per model column, to hide or show it, and an item named
 * "TableColumnChooser.resetColumns" that brings all columns back.
 */
public class TableColumnChooserPopupMenuCustomizer implements TableHeaderPopupMenuCustomizer {

    public void customizePopupMenu(JTableHeader header, JPopupMenu popup, int column) {
        final JTable table = header.getTable();
        for (int i = 0; i < table.getModel().getColumnCount(); i++) {
            final int modelIndex = i;
            final JCheckBoxMenuItem item = new JCheckBoxMenuItem(table.getModel().getColumnName(i),
                    TableColumnChooser.isVisibleColumn(table, i));
            item.setName("TableColumnChooser.column");
            item.setEnabled(!TableColumnChooser.isFixedColumn(table, i));
            item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (item.isSelected()) {
                        TableColumnChooser.showColumn(table, modelIndex);
                    } else {
                        TableColumnChooser.hideColumn(table, modelIndex);
                    }
                }
            });
            popup.add(item);
        }
        JSeparator separator = new JPopupMenu.Separator();
        separator.setName("TableColumnChooser.separator");
        popup.add(separator);
        // An action rather than a listener, so that a caller's setAction replaces it.
        JMenuItem reset = new JMenuItem(new AbstractAction("Reset Columns") {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                TableColumnChooser.resetColumns(table);
            }
        });
        reset.setName("TableColumnChooser.resetColumns");
        popup.add(reset);
    }
}
