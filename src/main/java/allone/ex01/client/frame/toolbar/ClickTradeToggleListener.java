/*
 * On every state change, copies the click-trade form panel's use button selection into its useflag
 * field, so the flag always equals the button's current state.
 */
package allone.ex01.client.frame.toolbar;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ClickTradeToggleListener implements ChangeListener {
    final ClickTradeFormPanel tradePanel;

    ClickTradeToggleListener(ClickTradeFormPanel tradePanel)
    {
        this.tradePanel = tradePanel;
    }

    @Override
    public void stateChanged(ChangeEvent e)
    {
        tradePanel.useflag = tradePanel.useButton.isSelected();
    }
}
