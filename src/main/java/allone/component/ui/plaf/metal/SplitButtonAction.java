/*
 * Keyboard action for a JideSplitButton, chosen by state name. "pressed" arms and presses the
 * button model and takes focus, "released" undoes both, and "downPressed" opens the dropdown
 * popup.
 */
package allone.component.ui.plaf.metal;

import allone.component.ui.button.JideSplitButton;
import allone.component.ui.plaf.basic.BasicUIAction;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JMenu;

class SplitButtonAction extends BasicUIAction {

    private static final String PRESSED = "pressed";

    private static final String RELEASED = "released";

    private static final String DOWN_PRESSED = "downPressed";

    private static final String DOWN_RELEASED = "downReleased";

    SplitButtonAction(String key)

    {
        super(key);
    }

    public void actionPerformed(ActionEvent e)

    {
        AbstractButton b = (AbstractButton) e.getSource();
        String key = getState();
        // With always-dropdown set, a press is treated as a press on the arrow, so it opens the
        // popup instead of arming the button.
        if (PRESSED.equals(key) && ((JideSplitButton) b).isAlwaysDropdown()) {
            key = DOWN_PRESSED;
        }
        if (PRESSED.equals(key)) {
            ButtonModel model = b.getModel();
            model.setArmed(true);
            model.setPressed(true);
            if (!b.hasFocus())
                b.requestFocus();
        }
        else if (RELEASED.equals(key)) {
            ButtonModel model = b.getModel();
            model.setPressed(false);
            model.setArmed(false);
        }
        else if (DOWN_PRESSED.equals(key)) {
            MetalJideSplitButtonUI.showPopup((JMenu) b);
        }
        else if (DOWN_RELEASED.equals(key)) {
            // releasing the arrow part does nothing
        }
    }

    @Override
    public boolean isEnabled2(Object channel)

    {
        // Enabled for a null channel or one that is not an AbstractButton; otherwise it follows
        // the button model's enabled state.
        return channel == null || !(channel instanceof AbstractButton) || ((AbstractButton) channel).getModel().isEnabled();
    }
}
