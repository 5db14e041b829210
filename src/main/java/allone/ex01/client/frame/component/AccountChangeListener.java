package allone.ex01.client.frame.component;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * the listener for changing the account for the trading quantity panel
 * 
 * 
 */
class AccountChangeListener implements ItemListener {
    /**
     * the container panel for the combo box
     */
    final TradePanel panel;

    /**
     * construct the listener
     * @param tradePanel the panel for the combo box
     */
    AccountChangeListener(TradePanel tradePanel) {
        panel = tradePanel;
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
     */
    @Override
    public void itemStateChanged(ItemEvent e) {
        // only when the selected account is a Long
        if (panel.accountBox.getSelectedItem() instanceof Long) {
            // Items that are not a Long are skipped. A combo box fires both a deselect and a
            // select event, so this can run twice for one change. Failures are printed and
            // swallowed.
            try {
                //update the stop/limit forecast
                panel.refreshStopLimitForeCast();
            } catch (Exception exp) {
                exp.printStackTrace();
            }

        }
    }

}
