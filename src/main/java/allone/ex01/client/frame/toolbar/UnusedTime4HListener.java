/*
 * When the 4H button becomes selected, sets the level-unused panel's levelUnusedTime to the 4H
 * value. Deselection changes nothing, and the value stays until another button is selected.
 */
package allone.ex01.client.frame.toolbar;

import allone.ex01.client.JEDIContext;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class UnusedTime4HListener implements ChangeListener {
    final LevelUnusedPanel unusedPanel;

    UnusedTime4HListener(LevelUnusedPanel unusedPanel)
    {
        this.unusedPanel = unusedPanel;
    }

    @Override
    public void stateChanged(ChangeEvent e)
    {
        if(unusedPanel.btn_4H.isSelected())
            unusedPanel.levelUnusedTime = JEDIContext.LevelUnusedTime_4H;
    }
}
