/*
 * Stand-in for the commercial JIDE interface com.jidesoft.docking.event.DockableFrameListener,
 * which no registry serves. Written for this project from its callers.
 */
package com.jidesoft.docking.event;

import java.util.EventListener;

/**
 * Receives the state changes of a dockable frame.
 */
public interface DockableFrameListener extends EventListener {

    void dockableFrameAdded(DockableFrameEvent e);

    void dockableFrameRemoved(DockableFrameEvent e);

    void dockableFrameDocked(DockableFrameEvent e);

    void dockableFrameFloating(DockableFrameEvent e);

    void dockableFrameAutohidden(DockableFrameEvent e);

    void dockableFrameAutohideShowing(DockableFrameEvent e);

    void dockableFrameHidden(DockableFrameEvent e);

    void dockableFrameShown(DockableFrameEvent e);

    void dockableFrameActivated(DockableFrameEvent e);

    void dockableFrameDeactivated(DockableFrameEvent e);

    void dockableFrameTabHidden(DockableFrameEvent e);

    void dockableFrameTabShown(DockableFrameEvent e);

    void dockableFrameMaximized(DockableFrameEvent e);

    void dockableFrameRestored(DockableFrameEvent e);

    void dockableFrameMoved(DockableFrameEvent e);

    void dockableFrameTransferred(DockableFrameEvent e);
}
