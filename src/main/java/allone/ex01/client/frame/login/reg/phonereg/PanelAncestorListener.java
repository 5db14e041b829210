package allone.ex01.client.frame.login.reg.phonereg;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * When the registration form is shown, the input starts in the aeid field.
 */
class PanelAncestorListener implements AncestorListener {
    final PhoneRegisterPanel panel;

    PanelAncestorListener(PhoneRegisterPanel panel) {
        this.panel = panel;
    }

    public void ancestorAdded(AncestorEvent event) {
        panel.aeidField.requestFocusInWindow();
    }

    public void ancestorMoved(AncestorEvent event) {
    }

    public void ancestorRemoved(AncestorEvent event) {
    }
}
