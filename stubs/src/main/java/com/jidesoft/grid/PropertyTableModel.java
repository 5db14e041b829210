/*
 * Stand-in for the commercial JIDE class com.jidesoft.grid.PropertyTableModel, which no registry
 * serves. Written for this project from its callers: a read-only name/value list of properties,
 * without category rows.
 */
package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Two columns: the name and the value of each property.
 */
public class PropertyTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    private final List<DefaultProperty> properties = new ArrayList<DefaultProperty>();

    /**
     * @param properties the {@link DefaultProperty} rows, in order
     */
    @SuppressWarnings("unchecked")
    public PropertyTableModel(List properties) {
        if (properties != null) {
            this.properties.addAll(properties);
        }
    }

    public DefaultProperty getPropertyAt(int row) {
        return properties.get(row);
    }

    public int getRowCount() {
        return properties.size();
    }

    public int getColumnCount() {
        return 2;
    }

    @Override
    public String getColumnName(int column) {
        return column == 0 ? "Name" : "Value";
    }

    public Object getValueAt(int row, int column) {
        DefaultProperty property = properties.get(row);
        return column == 0 ? property.getName() : property.getValue();
    }
}
