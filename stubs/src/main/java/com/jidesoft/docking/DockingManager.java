/*
 * Stand-in for the commercial JIDE interface com.jidesoft.docking.DockingManager, which no
 * registry serves. Written for this project from its callers.
 */
package com.jidesoft.docking;

import java.util.List;

import javax.swing.JComponent;

/**
 * Keeps the dockable frames of one container, lays them out around the workspace and shows,
 * hides and activates them.
 */
public interface DockingManager {

    JComponent getWorkspace();

    void setShowWorkspace(boolean show);

    void addFrame(DockableFrame frame);

    DockableFrame getFrame(String key);

    /** The keys of all frames, in the order they were added. */
    List<String> getAllFrames();

    /** The keys of all frames, in the order they were added. */
    List<String> getAllFrameNames();

    void showFrame(String key, boolean activate);

    void hideFrame(String key);

    void activateFrame(String key);

    /** Marks a frame that has news for the user, until it is brought to front. */
    void notifyFrame(String key);

    void updateComponentTreeUI();

    void setProfileKey(String profileKey);

    void setUsePref(boolean usePref);

    void setLayoutDirectory(String layoutDirectory);

    void loadLayoutData();

    void loadLayoutDataFrom(String layoutName);

    void loadLayoutDataFromFile(String fileName);

    void saveLayoutDataAs(String layoutName);

    List<String> getAvailableLayouts();

    void resetToDefault();

    void setShowContextMenu(boolean show);

    void setRearrangable(boolean rearrangable);

    void setInitSplitPriority(int priority);

    void setTabReorderAllowed(boolean allowed);

    void setTabDockAllowed(boolean allowed);

    void setPopupMenuCustomizer(PopupMenuCustomizer customizer);

    void setHidable(boolean hidable);

    void setFloatable(boolean floatable);

    void setAutohidable(boolean autohidable);

    void setAutoDocking(boolean autoDocking);

    void setEasyTabDock(boolean easyTabDock);

    void setDragAllTabs(boolean dragAllTabs);

    void setDoubleClickAction(int action);
}
