/*
 * Stand-in for the commercial JIDE class com.jidesoft.docking.DockContext, which no registry
 * serves. Written for this project from its callers.
 */
package com.jidesoft.docking;

/**
 * Where a dockable frame is placed when the layout is reset: the side of the workspace it docks
 * to, and the group (index) on that side. Frames with the same side and index share one tabbed
 * container.
 */
public class DockContext {

    /** Sides of the workspace, as used by {@link #setInitSide(int)}. */
    public static final int DOCK_SIDE_NORTH = 1;
    public static final int DOCK_SIDE_SOUTH = 2;
    public static final int DOCK_SIDE_EAST = 4;
    public static final int DOCK_SIDE_WEST = 8;

    private int initSide = DOCK_SIDE_SOUTH;
    private int initIndex;

    /** Frames always start docked. */
    public void setInitMode(int initMode) {
    }

    public int getInitSide() {
        return initSide;
    }

    public void setInitSide(int initSide) {
        this.initSide = initSide;
    }

    public int getInitIndex() {
        return initIndex;
    }

    public void setInitIndex(int initIndex) {
        this.initIndex = initIndex;
    }
}
