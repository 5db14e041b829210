/*
 * Mirrors property changes from a watched object onto one JideButton: "enabled", "icon", "title"
 * and "description" set the button's enabled state, icon, text and tooltip, and other property
 * names are ignored.
 */
package allone.component.ui.dialog;

import com.jidesoft.dialog.MultiplePageDialogPane;
import com.jidesoft.swing.JideButton;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;

class ButtonPropertyListener implements PropertyChangeListener {
    final MultiplePageDialogPane dialogPane;
    private final JideButton button;

    ButtonPropertyListener(MultiplePageDialogPane dialogPane, JideButton button) {

        this.dialogPane = dialogPane;
        this.button = button;
    }

    public void propertyChange(PropertyChangeEvent e) {
        // Only a new value of Boolean.TRUE enables the button, so null or any other value disables
        // it; the casts below throw ClassCastException if a value has another type.
        if ("enabled".equals(e.getPropertyName()))
            button.setEnabled(Boolean.TRUE.equals(e.getNewValue()));
        else if ("icon".equals(e.getPropertyName()))
            button.setIcon((Icon) e.getNewValue());
        else if ("title".equals(e.getPropertyName()))
            button.setText((String) e.getNewValue());
        else if ("description".equals(e.getPropertyName()))
            button.setToolTipText((String) e.getNewValue());
    }
}
