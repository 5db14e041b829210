package allone.ex01.client.frame.toolbar;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Keeps the panel's useflag equal to the toggle's selected state on every change.
 */
class ClickTradeToggleListener implements ChangeListener {
    final ClickTradeFormPanel tradePanel;

    ClickTradeToggleListener(ClickTradeFormPanel clicktradepanel)
    {
        tradePanel = clicktradepanel;
    }

    @Override
    public void stateChanged(ChangeEvent changeevent)
    {
        tradePanel.useflag = tradePanel.useButton.isSelected();
    }
}
