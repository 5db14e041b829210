/*
 * Calls the flash panel's resetButtonState each time the component this listener is registered on
 * receives a shown event. This resets the buttons whenever that component becomes visible.
 */
package allone.ex01.client.frame.toolbar;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class FlashPanelShownListener extends ComponentAdapter {
    final FlashTabPanel tabPanel;
    final FlashPanel flashPanel;

    FlashPanelShownListener(
                            FlashPanel flashPanel,
                            FlashTabPanel tabPanel)
    {
        super();
        this.flashPanel = flashPanel;
        this.tabPanel = tabPanel;
    }

    @Override
    public void componentShown(ComponentEvent e)
    {
        flashPanel.resetButtonState();
    }
}
