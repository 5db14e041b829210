package allone.ex01.client.frame.component;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * the listener for the spinner contained in the
 * "take profit" or "ensure stop" panel
 * 
 * 
 */
class RangeSpinnerChangeListener implements ChangeListener {

    /**
     * the spinner works with this listener
     */
    final ValueRangeSpinner spinner;

    /**
     * construct the listener for the spinner
     * @param valueRangeSpinner the spinner to be attached with this listener
     */
    RangeSpinnerChangeListener(ValueRangeSpinner valueRangeSpinner) {
        spinner = valueRangeSpinner;
    }

    /*
     * run the update later on the event dispatch thread
     */
    @Override
    public void stateChanged(ChangeEvent e) {
        // Deferred so the spinner's state is read after the current change has finished.
        SwingUtilities.invokeLater(new RangeSpinnerStateUpdate(this));
    }

}
