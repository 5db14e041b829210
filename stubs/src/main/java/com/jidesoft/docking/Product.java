/*
 * Stand-in for the commercial JIDE class com.jidesoft.docking.Product, which no registry serves.
 * jide-oss's LookAndFeelFactory looks it up by name to learn that the docking framework is in use,
 * and only then puts the docking defaults (the DockableFrameTitlePane.* icons the chart frames'
 * title panes and the chart tab buttons take) when installJideExtension runs.
 */
package com.jidesoft.docking;

/**
 * Marks the docking framework as present on the class path.
 */
public final class Product {

    private Product() {
    }
}
