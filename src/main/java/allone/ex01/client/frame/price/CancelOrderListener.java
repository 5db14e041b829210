/*
 * Starts a cancel request for the pair's stored message ID on a background thread. The button is
 * disabled first, so further presses cannot start another request.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.frame.component.GradientButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

class CancelOrderListener
    implements ActionListener
{

    CancelOrderListener(PricePairs pairs, GradientButton button, JPanel panel)
    {
        this.pairs = pairs;
        this.button = button;
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e)
    {
        button.setEnabled(false);
        (new CancelOrderThread(this)).start();
    }

    final PricePairs pairs;
    final GradientButton button;
    final JPanel panel;
}
