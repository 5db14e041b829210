package allone.component.ui.dialog;

import com.jidesoft.dialog.MultiplePageDialogPane;
import com.jidesoft.swing.JideButton;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;

/**
 * Copies a page's enabled, icon, title and description changes onto its button; other property
 * names are ignored.
 */
class ButtonPropertyListener implements PropertyChangeListener {
    final MultiplePageDialogPane dialogPane;
    private final JideButton button;

    ButtonPropertyListener(MultiplePageDialogPane dialogPane, JideButton button) {

        this.dialogPane = dialogPane;
        this.button = button;
    }

    public void propertyChange(PropertyChangeEvent propertychangeevent) {
        // Boolean.TRUE.equals makes a null or non-Boolean new value disable the button instead of
        // throwing.
        if ("enabled".equals(propertychangeevent.getPropertyName()))
            button.setEnabled(Boolean.TRUE.equals(propertychangeevent.getNewValue()));
        else if ("icon".equals(propertychangeevent.getPropertyName()))
            button.setIcon((Icon) propertychangeevent.getNewValue());
        else if ("title".equals(propertychangeevent.getPropertyName()))
            button.setText((String) propertychangeevent.getNewValue());
        else if ("description".equals(propertychangeevent.getPropertyName()))
            button.setToolTipText((String) propertychangeevent.getNewValue());
    }
}
