/*
 * Turns each trade-units spinner change into a ClickTradeStateTask that runs later on the event
 * queue.
 */
package allone.ex01.client.frame.price;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TradeUnitsChangeListener implements ChangeListener {

    final PricePairsBottomPanel bottomPanel;

    TradeUnitsChangeListener(PricePairsBottomPanel pricePairsBottomPanel) {
        bottomPanel = pricePairsBottomPanel;
    }

    public void stateChanged(ChangeEvent e) {

        // Deferred, so the task runs after the current change has finished and reads initFlag at
        // that later time.
        SwingUtilities.invokeLater(new ClickTradeStateTask(this));
    }
}
