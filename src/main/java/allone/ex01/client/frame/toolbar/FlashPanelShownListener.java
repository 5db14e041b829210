package allone.ex01.client.frame.toolbar;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Resets the flash button state each time the panel itself is made visible.
 */
class FlashPanelShownListener extends ComponentAdapter {
    final FlashTabPanel tabPanel;
    final FlashPanel flashPanel;

    FlashPanelShownListener(
                            FlashPanel flashpanel,
                            FlashTabPanel flashtabpanel)
    {
        super();
        flashPanel = flashpanel;
        tabPanel = flashtabpanel;
    }

    @Override
    public void componentShown(ComponentEvent componentevent)
    {
        flashPanel.resetButtonState();
    }
}
