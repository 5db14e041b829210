/*
 * Calls the level-unused panel's resetBtnState each time the component this listener is registered
 * on receives a shown event, so the buttons are reset on every display.
 */
package allone.ex01.client.frame.toolbar;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class LevelUnusedShownListener extends ComponentAdapter {
    final LeaveUnusedTabPanel tabPanel;
    final LevelUnusedPanel unusedPanel;

    LevelUnusedShownListener(
                             LevelUnusedPanel unusedPanel,
                             LeaveUnusedTabPanel tabPanel)
    {
        super();
        this.unusedPanel = unusedPanel;
        this.tabPanel = tabPanel;
    }

    @Override
    public void componentShown(ComponentEvent e)
    {
        unusedPanel.resetBtnState();
    }
}
