/*
 * Stand-in for the commercial JIDE class com.jidesoft.action.DefaultDockableBarDockableHolder,
 * which no registry serves. Written for this project from its callers, on Swing: a frame whose
 * content pane holds a row of command bars above a docking area.
 */
package com.jidesoft.action;

import com.jidesoft.docking.DefaultDockingManager;
import com.jidesoft.docking.DockingManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A frame with a docking manager and a dockable bar manager.
 */
public class DefaultDockableBarDockableHolder extends JFrame {

    private static final long serialVersionUID = 1L;

    private final DockingManager dockingManager;
    private final DockableBarManager dockableBarManager;

    public DefaultDockableBarDockableHolder() {
        this("");
    }

    public DefaultDockableBarDockableHolder(String title) {
        super(title);
        JPanel holder = new JPanel(new BorderLayout());
        JPanel barPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        JPanel dockingArea = new JPanel(new BorderLayout());
        holder.add(barPanel, BorderLayout.NORTH);
        holder.add(dockingArea, BorderLayout.CENTER);
        getContentPane().add(holder, BorderLayout.CENTER);
        dockingManager = new DefaultDockingManager(this, dockingArea);
        dockableBarManager = new DockableBarManager(barPanel);
    }

    public DockingManager getDockingManager() {
        return dockingManager;
    }

    public DockableBarManager getDockableBarManager() {
        return dockableBarManager;
    }
}
