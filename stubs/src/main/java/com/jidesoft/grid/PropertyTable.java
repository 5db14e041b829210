/*
 * Stand-in for the commercial JIDE class com.jidesoft.grid.PropertyTable, which no registry
 * serves. Written for this project from its callers, on Swing: it shows the name/value rows of a
 * PropertyTableModel. There is no category tree, so all rows are always shown and the tree
 * settings are only kept.
 */
package com.jidesoft.grid;

import java.awt.Color;

/**
 * Table of properties.
 */
public class PropertyTable extends JideTable {

    private static final long serialVersionUID = 1L;

    private boolean showTreeLines = true;
    private boolean showLeafNodeTreeLines = true;
    private boolean showsRootHandles = true;
    private boolean expandIconVisible = true;
    private Color marginBackground;

    public PropertyTable(PropertyTableModel model) {
        super(model);
    }

    /** All rows are always shown. */
    public void expandAll() {
    }

    public void setShowTreeLines(boolean showTreeLines) {
        this.showTreeLines = showTreeLines;
    }

    public void setShowLeafNodeTreeLines(boolean showLeafNodeTreeLines) {
        this.showLeafNodeTreeLines = showLeafNodeTreeLines;
    }

    public void setShowsRootHandles(boolean showsRootHandles) {
        this.showsRootHandles = showsRootHandles;
    }

    public void setExpandIconVisible(boolean expandIconVisible) {
        this.expandIconVisible = expandIconVisible;
    }

    public Color getMarginBackground() {
        return marginBackground;
    }

    public void setMarginBackground(Color marginBackground) {
        this.marginBackground = marginBackground;
    }
}
