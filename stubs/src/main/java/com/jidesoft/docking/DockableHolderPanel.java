/*
 * Stand-in for the commercial JIDE class com.jidesoft.docking.DockableHolderPanel, which no
 * registry serves. Written for this project from its callers, on Swing.
 */
package com.jidesoft.docking;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

/**
 * A panel whose content is laid out by its own docking manager.
 */
public class DockableHolderPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final DockingManager dockingManager;

    public DockableHolderPanel(RootPaneContainer owner) {
        super(new BorderLayout());
        dockingManager = createDockingManager(owner);
    }

    protected DockingManager createDockingManager(RootPaneContainer owner) {
        return new DefaultDockingManager(owner, this);
    }

    public DockingManager getDockingManager() {
        return dockingManager;
    }
}
