/*
 * Stand-in for the commercial JIDE class com.jidesoft.docking.DefaultDockingManager, which no
 * registry serves. Written for this project from its callers, on Swing and jide-oss: the frames
 * are docked around the workspace in tabbed containers joined by split panes. Floating,
 * autohiding and dragging are not offered; saved layouts are not kept, so loading a layout keeps
 * the current one.
 */
package com.jidesoft.docking;

import com.jidesoft.docking.event.DockableFrameEvent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Lays the frames of one content container out around its workspace: frames with the same side
 * and index (see {@link DockContext}) share a tabbed {@link FrameContainer}.
 */
public class DefaultDockingManager implements DockingManager {

    private final Container contentContainer;
    private final JPanel workspace = new JPanel(new BorderLayout());
    // read off the event thread too (the quote request thread asks for the frame names)
    private final Map<String, DockableFrame> frames = Collections.synchronizedMap(new LinkedHashMap<String, DockableFrame>());
    private final List<FrameContainer> containers = new ArrayList<FrameContainer>();
    private DockableFrame activeFrame;
    private boolean showWorkspace = true;
    private boolean layingOut;

    private boolean continuousLayout = true;

    /**
     * The root pane container argument is neither kept nor used in this stub, and only the content
     * container is laid out; JIDE's manager keeps it and hands it back from getRootPaneContainer.
     */
    public DefaultDockingManager(RootPaneContainer rootPaneContainer, Container contentContainer) {
        this.contentContainer = contentContainer;
        contentContainer.setLayout(new BorderLayout());
        layoutFrames();
    }

    public Container getContentContainer() {
        return contentContainer;
    }

    public JComponent getWorkspace() {
        return workspace;
    }

    public void setShowWorkspace(boolean show) {
        if (showWorkspace != show) {
            showWorkspace = show;
            layoutFrames();
        }
    }

    public void addFrame(DockableFrame frame) {
        frames.put(frame.getKey(), frame);
        frame.setDockingManager(this);
        layoutFrames();
        frame.fireDockableFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_ADDED);
    }

    public DockableFrame getFrame(String key) {
        return frames.get(key);
    }

    public List<String> getAllFrames() {
        return getAllFrameNames();
    }

    public List<String> getAllFrameNames() {
        synchronized (frames) {
            return new ArrayList<String>(frames.keySet());
        }
    }

    public void showFrame(String key, boolean activate) {
        DockableFrame frame = frames.get(key);
        if (frame == null) {
            return;
        }
        if (frame.hidden) {
            frame.hidden = false;
            layoutFrames();
            frame.fireDockableFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_SHOWN);
        }
        if (activate) {
            activateFrame(key);
        }
    }

    public void hideFrame(String key) {
        DockableFrame frame = frames.get(key);
        if (frame == null || frame.hidden) {
            return;
        }
        frame.hidden = true;
        if (frame == activeFrame) {
            activeFrame = null;
            frame.setActive(false);
        }
        layoutFrames();
        frame.fireDockableFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_HIDDEN);
    }

    public void activateFrame(String key) {
        DockableFrame frame = frames.get(key);
        if (frame == null) {
            return;
        }
        if (frame.hidden) {
            showFrame(key, false);
        }
        if (frame.getParent() instanceof FrameContainer) {
            ((FrameContainer) frame.getParent()).setSelectedComponent(frame);
        }
        setActiveFrame(frame);
        frame.requestFocusInWindow();
    }

    public void notifyFrame(String key) {
        DockableFrame frame = frames.get(key);
        if (frame != null && frame.getParent() instanceof FrameContainer) {
            ((FrameContainer) frame.getParent()).notifyTab(frame);
        }
    }

    public void updateComponentTreeUI() {
        SwingUtilities.updateComponentTreeUI(contentContainer);
        for (DockableFrame frame : frames.values()) {
            if (frame.hidden) {
                SwingUtilities.updateComponentTreeUI(frame);
            }
        }
        if (!showWorkspace) {
            SwingUtilities.updateComponentTreeUI(workspace);
        }
    }

    /** Saved layouts are not kept, so the layout settings are not used. */
    public void setProfileKey(String profileKey) {
    }

    public void setUsePref(boolean usePref) {
    }

    public void setLayoutDirectory(String layoutDirectory) {
    }

    /** Lays the frames out as they stand; no saved layout is read. */
    public void loadLayoutData() {
        layoutFrames();
    }

    /** Saved layouts are not kept, so the current layout stays. */
    public void loadLayoutDataFrom(String layoutName) {
        layoutFrames();
    }

    /** Saved layouts are not kept, so the current layout stays. */
    public void loadLayoutDataFromFile(String fileName) {
        layoutFrames();
    }

    /** Saved layouts are not kept. */
    public void saveLayoutDataAs(String layoutName) {
    }

    /** Saved layouts are not kept, so there are none. */
    public List<String> getAvailableLayouts() {
        return new ArrayList<String>();
    }

    /** Shows every frame again at its initial side and index. */
    public void resetToDefault() {
        List<DockableFrame> shown = new ArrayList<DockableFrame>();
        for (DockableFrame frame : frames.values()) {
            if (frame.hidden) {
                frame.hidden = false;
                shown.add(frame);
            }
        }
        layoutFrames();
        for (DockableFrame frame : shown) {
            frame.fireDockableFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_SHOWN);
        }
    }

    /**
     * Context menus, floating, autohiding, dragging and tab rearranging are not offered, so their
     * settings are not used.
     */
    public void setShowContextMenu(boolean show) {
    }

    public void setRearrangable(boolean rearrangable) {
    }

    /**
     * The priority is ignored in this stub, unlike JIDE, where it chooses which sides take the
     * full length. Here the nesting in layoutFrames is fixed: south is innermost, then west, then
     * east, and north is outermost. So a north group always spans the full width above the west
     * and east columns.
     */
    public void setInitSplitPriority(int priority) {
    }

    public void setTabReorderAllowed(boolean allowed) {
    }

    public void setTabDockAllowed(boolean allowed) {
    }

    public void setPopupMenuCustomizer(PopupMenuCustomizer customizer) {
    }

    /**
     * This setting is ignored in this stub, so hideFrame hides any frame whatever is passed. In
     * JIDE it decides whether frames may be hidden.
     */
    public void setHidable(boolean hidable) {
    }

    public void setFloatable(boolean floatable) {
    }

    public void setAutohidable(boolean autohidable) {
    }

    public void setAutoDocking(boolean autoDocking) {
    }

    public void setEasyTabDock(boolean easyTabDock) {
    }

    public void setDragAllTabs(boolean dragAllTabs) {
    }

    public void setDoubleClickAction(int action) {
    }

    public void setContinuousLayout(boolean continuousLayout) {
        this.continuousLayout = continuousLayout;
    }

    /** The outline shows only while dragging, which is not offered. */
    public void setShowTitleOnOutline(boolean showTitleOnOutline) {
    }

    /**
     * Hook to adjust each new frame container before it is used.
     */
    public FrameContainer customizeFrameContainer(FrameContainer frameContainer) {
        return frameContainer;
    }

    protected FrameContainer createFrameContainer() {
        final FrameContainer container = new FrameContainer();
        container.setHideOneTab(true);
        container.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                tabSelected(container);
            }
        });
        return container;
    }

    private void tabSelected(FrameContainer container) {
        if (layingOut) {
            return;
        }
        DockableFrame old = container.selectionChanged();
        DockableFrame now = container.getSelectedFrame();
        if (old == now) {
            return;
        }
        if (old != null) {
            old.fireDockableFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_TABHIDDEN);
        }
        if (now != null) {
            now.fireDockableFrameEvent(DockableFrameEvent.DOCKABLE_FRAME_TABSHOWN);
            setActiveFrame(now);
        }
    }

    private void setActiveFrame(DockableFrame frame) {
        if (activeFrame == frame) {
            return;
        }
        DockableFrame old = activeFrame;
        activeFrame = frame;
        if (old != null) {
            old.setActive(false);
        }
        frame.setActive(true);
    }

    /**
     * Rebuilds the content container: workspace in the centre, then the south, west, east and
     * north groups around it.
     */
    protected void layoutFrames() {
        layingOut = true;
        try {
            Map<Integer, TreeMap<Integer, FrameContainer>> sides = new HashMap<Integer, TreeMap<Integer, FrameContainer>>();
            containers.clear();
            for (DockableFrame frame : frames.values()) {
                if (frame.hidden) {
                    continue;
                }
                // Only the initial side and index of the context are read here. A frame whose
                // context asks it to start floating or autohidden is still docked, because this
                // stub offers neither mode. Any side other than north, east or west is grouped
                // with the south frames.
                int side = frame.getContext().getInitSide();
                if (side != DockContext.DOCK_SIDE_NORTH && side != DockContext.DOCK_SIDE_EAST
                        && side != DockContext.DOCK_SIDE_WEST) {
                    side = DockContext.DOCK_SIDE_SOUTH;
                }
                TreeMap<Integer, FrameContainer> groups = sides.get(side);
                if (groups == null) {
                    groups = new TreeMap<Integer, FrameContainer>();
                    sides.put(side, groups);
                }
                FrameContainer container = groups.get(frame.getContext().getInitIndex());
                if (container == null) {
                    container = customizeFrameContainer(createFrameContainer());
                    groups.put(frame.getContext().getInitIndex(), container);
                    containers.add(container);
                }
                container.addFrame(frame);
            }

            Component center = showWorkspace ? workspace : null;
            center = attach(center, sides.get(DockContext.DOCK_SIDE_SOUTH), DockContext.DOCK_SIDE_SOUTH);
            center = attach(center, sides.get(DockContext.DOCK_SIDE_WEST), DockContext.DOCK_SIDE_WEST);
            center = attach(center, sides.get(DockContext.DOCK_SIDE_EAST), DockContext.DOCK_SIDE_EAST);
            center = attach(center, sides.get(DockContext.DOCK_SIDE_NORTH), DockContext.DOCK_SIDE_NORTH);

            contentContainer.removeAll();
            if (center != null) {
                contentContainer.add(center, BorderLayout.CENTER);
            }
            for (FrameContainer container : containers) {
                container.selectionChanged();
            }
            contentContainer.validate();
            contentContainer.repaint();
        } finally {
            layingOut = false;
        }
    }

    private Component attach(Component center, TreeMap<Integer, FrameContainer> groups, int side) {
        if (groups == null || groups.isEmpty()) {
            return center;
        }
        boolean column = side == DockContext.DOCK_SIDE_WEST || side == DockContext.DOCK_SIDE_EAST;
        Component sideComponent = null;
        for (FrameContainer container : groups.values()) {
            sideComponent = sideComponent == null ? container : split(
                    column ? JSplitPane.VERTICAL_SPLIT : JSplitPane.HORIZONTAL_SPLIT, sideComponent,
                    container, 0.5);
        }
        if (center == null) {
            return sideComponent;
        }
        switch (side) {
        case DockContext.DOCK_SIDE_NORTH:
            return split(JSplitPane.VERTICAL_SPLIT, sideComponent, center, 0.3);
        case DockContext.DOCK_SIDE_WEST:
            return split(JSplitPane.HORIZONTAL_SPLIT, sideComponent, center, 0.25);
        case DockContext.DOCK_SIDE_EAST:
            return split(JSplitPane.HORIZONTAL_SPLIT, center, sideComponent, 0.75);
        default:
            return split(JSplitPane.VERTICAL_SPLIT, center, sideComponent, 0.65);
        }
    }

    private JSplitPane split(int orientation, Component first, Component second, double proportion) {
        DockSplitPane pane = new DockSplitPane(orientation, first, second, proportion);
        pane.setContinuousLayout(continuousLayout);
        return pane;
    }

    /**
     * Split pane that places its divider at a proportion of its size the first time it is laid
     * out with a size.
     */
    private static final class DockSplitPane extends JSplitPane {

        private static final long serialVersionUID = 1L;

        private final double proportion;
        private boolean placed;

        DockSplitPane(int orientation, Component first, Component second, double proportion) {
            super(orientation, first, second);
            this.proportion = proportion;
            setResizeWeight(proportion);
            setBorder(null);
            setOneTouchExpandable(false);
        }

        @Override
        public void doLayout() {
            if (!placed && getWidth() > 0 && getHeight() > 0) {
                placed = true;
                setDividerLocation(proportion);
            }
            super.doLayout();
        }
    }
}
