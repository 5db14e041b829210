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
    private String title;
    private boolean hidable = true;
    private boolean rearrangable = true;
    private boolean stretch;
    private boolean menuBar;
    private int initSide;
    private int initIndex;
    private int initMode;
    private int allowedDockSides;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setRearrangable(boolean rearrangable) {
        this.rearrangable = rearrangable;
    }

    public void setStretch(boolean stretch) {
        this.stretch = stretch;
    }

    public void setMenuBar(boolean menuBar) {
        this.menuBar = menuBar;
    }

    public void setInitSide(int initSide) {
        this.initSide = initSide;
    }

    public void setInitIndex(int initIndex) {
        this.initIndex = initIndex;
    }

    public void setInitMode(int initMode) {
        this.initMode = initMode;
    }

    public void setAllowedDockSides(int allowedDockSides) {
        this.allowedDockSides = allowedDockSides;
    }

    public DockableBarManager getDockableBarManager() {
        return dockableBarManager;
    }

    void setDockableBarManager(DockableBarManager dockableBarManager) {
        this.dockableBarManager = dockableBarManager;
    }
}
