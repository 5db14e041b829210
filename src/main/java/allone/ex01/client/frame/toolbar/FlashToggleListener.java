/*
 * On every state change, copies the flash button's selection into the flash panel's flashFlag
 * field, keeping the flag equal to the button.
 */
package allone.ex01.client.frame.toolbar;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class FlashToggleListener implements ChangeListener {
    final FlashPanel flashPanel;

    FlashToggleListener(FlashPanel flashPanel)
    {
        this.flashPanel = flashPanel;
    }

    @Override
    public void stateChanged(ChangeEvent e)
    {
        flashPanel.flashFlag = flashPanel.flashButton.isSelected();
    }
}
