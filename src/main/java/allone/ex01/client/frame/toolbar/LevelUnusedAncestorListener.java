/*
 * Calls the level-unused panel's resetBtnState whenever an ancestor event reports it added to, or
 * removed from, a visible hierarchy. The buttons are therefore reset both when the section appears
 * and when it goes away. Moving an ancestor changes nothing.
 */
package allone.ex01.client.frame.toolbar;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class LevelUnusedAncestorListener implements AncestorListener {
    final LeaveUnusedTabPanel tabPanel;
    final LevelUnusedPanel unusedPanel;

    LevelUnusedAncestorListener(
                                LevelUnusedPanel unusedPanel,
                                LeaveUnusedTabPanel tabPanel)
    {
        this.unusedPanel = unusedPanel;
        this.tabPanel = tabPanel;
    }

    @Override
    public void ancestorAdded(AncestorEvent event)
    {
        unusedPanel.resetBtnState();
    }

    @Override
    public void ancestorRemoved(AncestorEvent event)
    {
        unusedPanel.resetBtnState();
    }

    @Override
    public void ancestorMoved(AncestorEvent e)
    {
    }
}
