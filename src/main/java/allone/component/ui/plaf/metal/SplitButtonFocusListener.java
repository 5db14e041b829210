/*
 * Repaints the split button's menuButton whenever it gains or loses focus, so its look follows the
 * current focus state.
 */
package allone.component.ui.plaf.metal;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class SplitButtonFocusListener implements FocusListener {
    final MetalJideSplitButtonUI splitButtonUI;

    SplitButtonFocusListener(MetalJideSplitButtonUI ui) {
        splitButtonUI = ui;
    }

    public void focusGained(FocusEvent e) {
        splitButtonUI.menuButton.repaint();
    }

    public void focusLost(FocusEvent e) {
        splitButtonUI.menuButton.repaint();
    }
}
