/*
 * Stand-in for the commercial JIDE class com.jidesoft.action.CommandBar, which no registry
 * serves. Written for this project from its callers, on Swing: a tool bar that a
 * DockableBarManager shows above the docking area.
 */
package com.jidesoft.action;

import javax.swing.JToolBar;

/**
 * A tool bar identified by a key.
 */
public class CommandBar extends JToolBar {

    private static final long serialVersionUID = 1L;

    private final String key;
    private boolean hidable = true;
    private DockableBarManager dockableBarManager;

    public CommandBar() {
        this("");
    }

    public CommandBar(String key) {
        this.key = key;
        setName(key);
        setFloatable(false);
        setRollover(true);
    }

    public String getKey() {
        return key;
    }

    /** The title shows only on a floating bar, and bars do not float. */
    public void setTitle(String title) {
    }

    public boolean isHidable() {
        return hidable;
    }

    public void setHidable(boolean hidable) {
        this.hidable = hidable;
    }

    /** A bar that is not visible counts as hidden. */
    public boolean isHidden() {
        return !isVisible();
    }

    /** Bars are not rearranged, docked elsewhere or stretched, so these settings are not used. */
    public void setRearrangable(boolean rearrangable) {
    }

    public void setStretch(boolean stretch) {
    }

    public void setMenuBar(boolean menuBar) {
    }

    public void setInitSide(int initSide) {
    }

    public void setInitIndex(int initIndex) {
    }

    public void setInitMode(int initMode) {
    }

    public void setAllowedDockSides(int allowedDockSides) {
    }

    public DockableBarManager getDockableBarManager() {
        return dockableBarManager;
    }

    void setDockableBarManager(DockableBarManager dockableBarManager) {
        this.dockableBarManager = dockableBarManager;
    }
}
