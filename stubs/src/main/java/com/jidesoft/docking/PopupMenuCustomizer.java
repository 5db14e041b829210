/*
 * Stand-in for the commercial JIDE interface com.jidesoft.docking.PopupMenuCustomizer, which no
 * registry serves. Written for this project from its callers.
 */
package com.jidesoft.docking;

import javax.swing.JPopupMenu;

/**
 * Lets the application change the context menu of a dockable frame before it shows.
 */
public interface PopupMenuCustomizer {

    void customizePopupMenu(JPopupMenu menu, DockingManager dockingManager, DockableFrame frame,
            boolean onTab);
}
