/*
 * Stand-in for the commercial JIDE class com.jidesoft.docking.event.DockableFrameEvent, which no
 * registry serves. Written for this project from its callers, on Swing.
 */
package com.jidesoft.docking.event;

import com.jidesoft.docking.DockableFrame;

import java.util.EventObject;

/**
 * Tells a {@link DockableFrameListener} what happened to a dockable frame.
 */
public class DockableFrameEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public static final int DOCKABLE_FRAME_ADDED = 1;
    public static final int DOCKABLE_FRAME_REMOVED = 2;
    public static final int DOCKABLE_FRAME_SHOWN = 3;
    public static final int DOCKABLE_FRAME_HIDDEN = 4;
    public static final int DOCKABLE_FRAME_ACTIVATED = 5;
    public static final int DOCKABLE_FRAME_DEACTIVATED = 6;
    public static final int DOCKABLE_FRAME_TABSHOWN = 7;
    public static final int DOCKABLE_FRAME_TABHIDDEN = 8;
    public static final int DOCKABLE_FRAME_DOCKED = 9;

    private final int id;

    public DockableFrameEvent(DockableFrame source, int id) {
        super(source);
        this.id = id;
    }

    public int getID() {
        return id;
    }

    public DockableFrame getDockableFrame() {
        return (DockableFrame) getSource();
    }
}
