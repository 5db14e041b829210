/*
 * Copies a click-trade item's state into the bottom panel's checkbox and trade-units spinner, but
 * only when the item is for the panel's own instrument. The flags argument picks which of the two
 * controls are touched. initFlag stays true while the controls are set, because
 * ClickTradeStateTask does nothing while the flag is set.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.ClickTradeItem;
import allone.ex01.client.ClickTradeListener;
import allone.ex01.client.util.CommDataUtil;

import javax.swing.SwingUtilities;

class ClickTradeApplyTask implements Runnable {

    final ClickTradeItem instrumentInfo;

    final int flags;

    final PricePairsBottomPanel bottomPanel;

    ClickTradeApplyTask(PricePairsBottomPanel pricePairsBottomPanel, ClickTradeItem instrumentInfo, int flags) {
        bottomPanel = pricePairsBottomPanel;
        this.instrumentInfo = instrumentInfo;
        this.flags = flags;
    }

    public void run() {

        // Raised before any control changes, so spinner changes made below are not written back to
        // the manager.
        bottomPanel.initFlag = true;
        try {
            if (instrumentInfo.getInstrument().equals(bottomPanel.instrument)) {

                // bit 1: click-trade state, bit 4: trade units
                if ((flags & ClickTradeListener.STATE_CLICK_TRADE) != 0) {
                    bottomPanel.clickTradeBox.setSelected(instrumentInfo.getClickTrade());
                }
                if ((flags & ClickTradeListener.STATE_TRADE_UNITS) != 0) {
                    // Units reach the spinner only when the check returns 0. Any other result
                    // leaves the spinner unchanged.
                    if (CommDataUtil.isTradeUnitsValid(instrumentInfo.getTradeUnits(), bottomPanel.instrument) == 0) {
                        bottomPanel.tradeUnitSpinner.setValue(instrumentInfo.getTradeUnits());
                    }
                }
            }
        } finally {
            // The reset is queued rather than done here, so a task queued while the controls were
            // being set still runs first and still sees initFlag as true.
            SwingUtilities.invokeLater(new UpdateInitFlagResetTask(this));
        }
    }
}
