/*
 * Stand-in for the commercial JIDE class com.jidesoft.docking.DockableFrame, which no registry
 * serves. Written for this project from its callers, on Swing: a panel with a title bar and a
 * content pane that its DockingManager lays out, shows, hides and activates.
 */
package com.jidesoft.docking;

import com.jidesoft.docking.event.DockableFrameEvent;
import com.jidesoft.docking.event.DockableFrameListener;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A frame that lives in a docking layout. It is identified by its key.
 */
public class DockableFrame extends JPanel {

    private static final long serialVersionUID = 1L;

    private final String key;
    private String title;
    private String tabTitle;
    private Icon frameIcon;

    private final JPanel titleBar = new JPanel(new BorderLayout());
    private final JLabel defaultTitleLabel = new JLabel();
    private JComponent titleLabelComponent;
    private JComponent titleBarComponent;
    private Container contentPane;

    private final DockContext context = new DockContext();
    private DockingManager dockingManager;
    private boolean active;
    boolean hidden;

    public DockableFrame(String key) {
        super(new BorderLayout());
        this.key = key;
        this.title = key;
        defaultTitleLabel.setText(key);
        titleBar.setOpaque(false);
        titleBar.add(defaultTitleLabel, BorderLayout.WEST);
        add(titleBar, BorderLayout.NORTH);
        setContentPane(new JPanel(new BorderLayout()));
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        String old = this.title;
        this.title = title;
        defaultTitleLabel.setText(title);
        firePropertyChange("title", old, title);
        updateTab();
    }

    public String getTabTitle() {
        return tabTitle != null ? tabTitle : title;
    }

    public void setTabTitle(String tabTitle) {
        String old = this.tabTitle;
        this.tabTitle = tabTitle;
        firePropertyChange("tabTitle", old, tabTitle);
        updateTab();
    }

    /** Side bars are not offered. */
    public void setSideTitle(String sideTitle) {
    }

    public Icon getFrameIcon() {
        return frameIcon;
    }

    public void setFrameIcon(Icon icon) {
        Icon old = this.frameIcon;
        this.frameIcon = icon;
        defaultTitleLabel.setIcon(icon);
        firePropertyChange("frameIcon", old, icon);
        updateTab();
    }

    /** Title bar buttons, context menus and undocking are not offered, so these are not used. */
    public void setAvailableButtons(int availableButtons) {
    }

    /**
     * Empty in this stub, so the setting has no effect. In JIDE it turns the frame's context menu
     * on or off.
     */
    public void setShowContextMenu(boolean showContextMenu) {
    }

    /**
     * Ignored in this stub, which never undocks frames. JIDE keeps these bounds for the frame's
     * floating position.
     */
    public void setUndockedBounds(Rectangle undockedBounds) {
    }

    /**
     * The component shown in the title bar next to the title label.
     */
    public void setTitleBarComponent(JComponent component) {
        if (titleBarComponent != null) {
            titleBar.remove(titleBarComponent);
        }
        titleBarComponent = component;
        if (component != null) {
            titleBar.add(component, BorderLayout.CENTER);
        }
        titleBar.revalidate();
        titleBar.repaint();
    }

    /**
     * Replaces the default title label of the title bar.
     */
    public void setTitleLabelComponent(JComponent component) {
        titleBar.remove(titleLabelComponent != null ? titleLabelComponent : defaultTitleLabel);
        titleLabelComponent = component;
        titleBar.add(component != null ? component : defaultTitleLabel, BorderLayout.WEST);
        titleBar.revalidate();
        titleBar.repaint();
    }

    public JComponent getTitleLabelComponent() {
        return titleLabelComponent != null ? titleLabelComponent : defaultTitleLabel;
    }

    public Container getContentPane() {
        return contentPane;
    }

    public void setContentPane(Container contentPane) {
        if (this.contentPane != null) {
            remove(this.contentPane);
        }
        this.contentPane = contentPane;
        if (contentPane != null) {
            add(contentPane, BorderLayout.CENTER);
        }
        revalidate();
        repaint();
    }

    public DockContext getContext() {
        return context;
    }

    public DockingManager getDockingManager() {
        return dockingManager;
    }

    void setDockingManager(DockingManager dockingManager) {
        this.dockingManager = dockingManager;
    }

    public boolean isActive() {
        return active;
    }

    void setActive(boolean active) {
        if (this.active == active) {
            return;
        }
        this.active = active;
        fireDockableFrameEvent(active ? DockableFrameEvent.DOCKABLE_FRAME_ACTIVATED
                : DockableFrameEvent.DOCKABLE_FRAME_DEACTIVATED);
    }

    /**
     * Whether the docking manager keeps this frame out of the layout.
     */
    public boolean isHidden() {
        return hidden;
    }

    public void addDockableFrameListener(DockableFrameListener listener) {
        listenerList.add(DockableFrameListener.class, listener);
    }

    void fireDockableFrameEvent(int id) {
        DockableFrameListener[] listeners = listenerList.getListeners(DockableFrameListener.class);
        if (listeners.length == 0) {
            return;
        }
        DockableFrameEvent e = new DockableFrameEvent(this, id);
        for (DockableFrameListener l : listeners) {
            switch (id) {
            case DockableFrameEvent.DOCKABLE_FRAME_ADDED:
                l.dockableFrameAdded(e);
                break;
            case DockableFrameEvent.DOCKABLE_FRAME_REMOVED:
                l.dockableFrameRemoved(e);
                break;
            case DockableFrameEvent.DOCKABLE_FRAME_SHOWN:
                l.dockableFrameShown(e);
                break;
            case DockableFrameEvent.DOCKABLE_FRAME_HIDDEN:
                l.dockableFrameHidden(e);
                break;
            case DockableFrameEvent.DOCKABLE_FRAME_ACTIVATED:
                l.dockableFrameActivated(e);
                break;
            case DockableFrameEvent.DOCKABLE_FRAME_DEACTIVATED:
                l.dockableFrameDeactivated(e);
                break;
            case DockableFrameEvent.DOCKABLE_FRAME_TABSHOWN:
                l.dockableFrameTabShown(e);
                break;
            case DockableFrameEvent.DOCKABLE_FRAME_TABHIDDEN:
                l.dockableFrameTabHidden(e);
                break;
            case DockableFrameEvent.DOCKABLE_FRAME_DOCKED:
                l.dockableFrameDocked(e);
                break;
            // Any other id, such as a floating or autohide event, reaches no listener in this
            // stub. JIDE dispatches those events to their own callbacks.
            default:
                break;
            }
        }
    }

    private void updateTab() {
        if (getParent() instanceof FrameContainer) {
            ((FrameContainer) getParent()).updateTab(this);
        }
    }
}
