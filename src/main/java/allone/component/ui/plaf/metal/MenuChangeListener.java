/*
 * Stores a menu, the MetalMenuUI passed as owner and the one passed as metalMenuUI, a pending flag
 * set false at construction, and a component field; its stateChanged handler takes no action.
 */
package allone.component.ui.plaf.metal;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class MenuChangeListener implements ChangeListener {
    public JMenu menu;

    public MetalMenuUI menuUI;

    public boolean pending;

    public Component component;

    final MetalMenuUI owner;

    public MenuChangeListener(final MetalMenuUI owner, JMenu menu, MetalMenuUI metalMenuUI) {
        this.owner = owner;
        pending = false;
        this.menu = menu;
        menuUI = metalMenuUI;
    }

    public void stateChanged(ChangeEvent e) {
    }
}
