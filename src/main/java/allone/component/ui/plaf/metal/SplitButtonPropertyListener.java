/*
 * Repaints the source button when its buttonStyle property changes so the new style is drawn; all
 * other property changes are ignored.
 */
package allone.component.ui.plaf.metal;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;

class SplitButtonPropertyListener implements PropertyChangeListener {
    final MetalJideSplitButtonUI splitButtonUI;

    SplitButtonPropertyListener(MetalJideSplitButtonUI ui) {
        splitButtonUI = ui;
    }

    public void propertyChange(PropertyChangeEvent ev) {
        if (ev.getPropertyName().equals("buttonStyle")) {
            ((AbstractButton) ev.getSource()).repaint();
        }
    }
}
