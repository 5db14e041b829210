package allone.ex01.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * the listener to store the state of the force open checkbox
 * 
 */
class ForceStateListener implements ActionListener {

    /**
     * the container panel
     */
    final TradePanel panel;

    /**
     * construct the listener to be attached to the checkbox
     * @param tradePanel the container panel for the checkbox
     */
    ForceStateListener(TradePanel tradePanel) {
        // origForceState is read by EnsureStopChangeListener to restore the box. Only user clicks
        // update it, because setSelected fires no ActionEvent.
        panel = tradePanel;
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // remember the state of the checkbox when interacting with users
        panel.origForceState = panel.forceOpenBox.isSelected();
    }

}
