package allone.ex01.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * the listener for reseting guaranteed stop
 * 
 */
class ResetGuaranteedListener implements ActionListener {

    /**
     * the panel container for the listener
     */
    final TradePanel panel;

    /**
     * construct the listener
     * @param tradePanel the panel containing the listened component
     */
    ResetGuaranteedListener(TradePanel tradePanel) {
        panel = tradePanel;
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // reset the guaranteed state
        panel.resetGuarateed();
    }

}
