/*
 * Copies the new value of each property change into the TitleLabel's frame title by string
 * concatenation, so a null new value becomes the text null.
 */
package allone.ex01.client.panel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class TitleLabelPropertyListener implements PropertyChangeListener {
    final TitleLabel titleLabel;

    TitleLabelPropertyListener(TitleLabel label) {
        this.titleLabel = label;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        titleLabel.setFrameTitle(evt.getNewValue()+"");
    }
}
