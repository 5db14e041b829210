/*
 * Stand-in for the commercial JIDE interface com.jidesoft.grid.TableHeaderPopupMenuCustomizer,
 * which no registry serves. Written for this project from its callers.
 */
package com.jidesoft.grid;

import javax.swing.JPopupMenu;
import javax.swing.table.JTableHeader;

/**
 * Adds items to the popup menu of a table header before it shows.
 */
public interface TableHeaderPopupMenuCustomizer {

    /**
     * @param column the view column under the mouse, or -1
     */
    void customizePopupMenu(JTableHeader header, JPopupMenu popup, int column);
}
