/*
 * Keeps the bottom panel tied to the click-trade manager only while the panel is inside a showing
 * hierarchy. When it is added, the checkbox and the spinner are loaded from the manager and the
 * account's click-trade units, and the panel is registered as a listener. When it is removed, it
 * is unregistered.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.ClickTradeItem;
import allone.ex01.client.ClickTradeManager;
import allone.ex01.client.util.CommDataUtil;

import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class PricePairsBottomAncestorListener implements AncestorListener {

    final PricePairsBottomPanel bottomPanel;

    PricePairsBottomAncestorListener(PricePairsBottomPanel pricePairsBottomPanel) {
        bottomPanel = pricePairsBottomPanel;
    }

    public void ancestorAdded(AncestorEvent event) {

        // Set so that loading the spinner below does not save the loaded value straight back
        // through ClickTradeStateTask.
        bottomPanel.initFlag = true;
        try {
            ClickTradeItem cti = ClickTradeManager.getInstance().getInstrument(bottomPanel.instrument);
            bottomPanel.clickTradeBox.setSelected(cti.getClickTrade());
            bottomPanel.tradeUnitSpinner.setValue(CommDataUtil.getClickTradeUnits(CommDataUtil.getDefaultAccount(), bottomPanel.instrument));
        } finally {
            // The reset is queued even when loading throws. An exception thrown here still skips
            // the listener registration below.
            SwingUtilities.invokeLater(new AncestorInitFlagResetTask(this));
        }
        ClickTradeManager.getInstance().addListener(bottomPanel);
    }

    public void ancestorMoved(AncestorEvent event) {
    }

    public void ancestorRemoved(AncestorEvent event) {

        // Unregistering here stops updates from reaching a panel that is no longer shown; a later
        // add registers it again.
        ClickTradeManager.getInstance().removeListener(bottomPanel);
    }
}
