/*
 * Stand-in for the commercial JIDE class com.jidesoft.docking.FrameContainer, which no registry
 * serves. Written for this project from its callers, on jide-oss's JideTabbedPane.
 */
package com.jidesoft.docking;

import com.jidesoft.swing.JideTabbedPane;

import java.awt.Color;

/**
 * The tabbed container that holds the dockable frames of one group.
 */
public class FrameContainer extends JideTabbedPane {

    private static final long serialVersionUID = 1L;

    private DockableFrame selectedFrame;

    public FrameContainer() {
        super(BOTTOM);
    }

    void addFrame(DockableFrame frame) {
        addTab(frame.getTabTitle(), frame.getFrameIcon(), frame, frame.getToolTipText());
    }

    void updateTab(DockableFrame frame) {
        int index = indexOfComponent(frame);
        if (index >= 0) {
            setTitleAt(index, frame.getTabTitle());
            setIconAt(index, frame.getFrameIcon());
        }
    }

    /**
     * Marks the tab of a frame that is not in front, until it is selected.
     */
    void notifyTab(DockableFrame frame) {
        int index = indexOfComponent(frame);
        if (index >= 0 && index != getSelectedIndex()) {
            setForegroundAt(index, Color.RED);
        }
    }

    DockableFrame getSelectedFrame() {
        return selectedFrame;
    }

    /**
     * Records the frame now in front and returns the one that was in front before.
     */
    DockableFrame selectionChanged() {
        DockableFrame old = selectedFrame;
        int index = getSelectedIndex();
        selectedFrame = index >= 0 ? (DockableFrame) getComponentAt(index) : null;
        if (index >= 0) {
            setForegroundAt(index, null);
        }
        return old;
    }
}
