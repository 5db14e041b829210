package allone.ex01.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * the listener for the order button
 * 
 * 
 */
class OrderButtonListener implements ActionListener {

    /**
     * the button works with the listener
     */
    final GradientButton button;

    /**
     * the container panel for this button
     */
    final TradePanel panel;

    /**
     * construct the listener and attach it to the order button
     * @param tradePanel the container panel for this button
     * @param gradientButton the button the listner is attached to
     */
    OrderButtonListener(TradePanel tradePanel,
            GradientButton gradientButton) {
        panel = tradePanel;
        button = gradientButton;
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // disable the button
        button.setEnabled(false);

        // send the request for the panel's message in a background thread
        MessageCancelThread m = new MessageCancelThread(this);
        // The button is disabled before the thread starts so repeated clicks cannot send more
        // requests. Nothing in this class enables it again.
        m.start();
    }

}
