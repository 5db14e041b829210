/*
 * Makes the price-pairs button reapply its look through resetStatus every time its state changes.
 */
package allone.ex01.client.frame.price;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PricePairsButtonChangeListener implements ChangeListener {

    final PricePairsButton button;

    PricePairsButtonChangeListener(PricePairsButton button2) {
        button = button2;
    }

    public void stateChanged(ChangeEvent e) {
        button.resetStatus();
    }
}
