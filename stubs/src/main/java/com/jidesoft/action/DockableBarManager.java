/*
 * Stand-in for the commercial JIDE class com.jidesoft.action.DockableBarManager, which no
 * registry serves. Written for this project from its callers, on Swing: the command bars are
 * shown in a row above the docking area. Saved layouts are not kept, so loading a layout keeps
 * the current one.
 */
package com.jidesoft.action;

import java.awt.Container;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * Keeps the command bars of one window.
 */
public class DockableBarManager {

    private final Container barContainer;
    private final Map<String, CommandBar> bars = new LinkedHashMap<String, CommandBar>();

    public DockableBarManager(Container barContainer) {
        this.barContainer = barContainer;
    }

    public void addDockableBar(CommandBar bar) {
        bars.put(bar.getKey(), bar);
        bar.setDockableBarManager(this);
        barContainer.add(bar);
        barContainer.validate();
    }

    public CommandBar getDockableBar(String key) {
        return bars.get(key);
    }

    public List<String> getAllDockableBarNames() {
        return new ArrayList<String>(bars.keySet());
    }

    /** Lays the bars out as they stand; no saved layout is read. */
    public void loadLayoutData() {
        barContainer.validate();
    }

    /** Saved layouts are not kept, so the current layout stays. */
    public void loadLayoutDataFrom(String layoutName) {
        barContainer.validate();
    }

    /** Saved layouts are not kept. */
    public void saveLayoutDataAs(String layoutName) {
    }

    /** Puts the bars back in the order they were added. */
    public void resetToDefault() {
        barContainer.removeAll();
        for (CommandBar bar : bars.values()) {
            barContainer.add(bar);
        }
        barContainer.validate();
        barContainer.repaint();
    }

    public void updateComponentTreeUI() {
        for (CommandBar bar : bars.values()) {
            SwingUtilities.updateComponentTreeUI(bar);
        }
    }
}
