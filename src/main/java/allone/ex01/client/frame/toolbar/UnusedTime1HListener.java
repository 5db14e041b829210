/*
 * When the 1H button becomes selected, sets the level-unused panel's levelUnusedTime to the 1H
 * value. Deselection changes nothing, and the value stays until another button is selected.
 */
package allone.ex01.client.frame.toolbar;

import allone.ex01.client.JEDIContext;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class UnusedTime1HListener implements ChangeListener {
    final LevelUnusedPanel unusedPanel;

    UnusedTime1HListener(LevelUnusedPanel unusedPanel)
    {
        this.unusedPanel = unusedPanel;
    }

    @Override
    public void stateChanged(ChangeEvent e)
    {
        if(unusedPanel.btn_1H.isSelected())
            unusedPanel.levelUnusedTime = JEDIContext.LevelUnusedTime_1H;
    }
}
