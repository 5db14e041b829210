/*
 * Resets the flash panel's button state whenever an ancestor event reports the panel added to, or
 * removed from, a visible hierarchy. As a result, the buttons are reset both when the section
 * appears and when it goes away. Ancestor moves are ignored.
 */
package allone.ex01.client.frame.toolbar;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class FlashPanelAncestorListener implements AncestorListener {
    final FlashTabPanel tabPanel;
    final FlashPanel flashPanel;

    FlashPanelAncestorListener(
                               FlashPanel flashPanel,
                               FlashTabPanel tabPanel)
    {
        this.flashPanel = flashPanel;
        this.tabPanel = tabPanel;
    }

    @Override
    public void ancestorAdded(AncestorEvent event)
    {
        flashPanel.resetButtonState();
    }

    @Override
    public void ancestorRemoved(AncestorEvent event)
    {
        flashPanel.resetButtonState();
    }

    @Override
    public void ancestorMoved(AncestorEvent e)
    {
    }
}
