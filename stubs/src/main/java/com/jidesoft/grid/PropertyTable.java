/*
 * Stand-in for the commercial JIDE class com.jidesoft.grid.PropertyTable, which no registry
 * serves. Written for this project from its callers, on Swing: it shows the name/value rows of a
 * PropertyTableModel. There is no category tree, so all rows are always shown and the tree
 * settings are not used.
 */
package com.jidesoft.grid;

import java.awt.Color;

/**
 * Table of properties.
 */
public class PropertyTable extends JideTable {

    private static final long serialVersionUID = 1L;

    public PropertyTable(PropertyTableModel model) {
        super(model);
    }

    /** All rows are always shown. */
    public void expandAll() {
    }

    public void setShowTreeLines(boolean showTreeLines) {
    }

    public void setShowLeafNodeTreeLines(boolean showLeafNodeTreeLines) {
    }

    public void setShowsRootHandles(boolean showsRootHandles) {
    }

    public void setExpandIconVisible(boolean expandIconVisible) {
    }

    /** There is no margin column. */
    public void setMarginBackground(Color marginBackground) {
    }
}
