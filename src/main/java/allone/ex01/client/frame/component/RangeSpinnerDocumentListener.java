package allone.ex01.client.frame.component;

import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * the listener for checking the user input value in the spinner of the take
 * profit/ensure stop
 * 
 * 
 */
class RangeSpinnerDocumentListener implements DocumentListener {
    /**
     * the spinner for this command panel container which is updated when this
     * listener heard the change
     */
    final ValueRangeSpinner spinner;
    /**
     * the editor for the spinner container listened by this listener
     */
    final JSpinner.NumberEditor editor;

    /**
     * construct the listener for checking the user input data
     * @param valueRangeSpinner the spinner for this listener
     * @param editor2 the editor instance for the spinner
     */
    RangeSpinnerDocumentListener(ValueRangeSpinner valueRangeSpinner,
            JSpinner.NumberEditor editor2) {
        super();
        spinner = valueRangeSpinner;
        editor = editor2;
    }

    /*
     * (non-Javadoc)
     * @see
     * javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent
     * )
     */
    @Override
    public void changedUpdate(DocumentEvent e) {

    }

    /*
     * for checking user input error data
     */
    @Override
    public void insertUpdate(DocumentEvent e) {
        // Deferred because Swing does not allow a document to be changed during its own listener
        // notification, and commitEdit or setValue would change the text.
        SwingUtilities.invokeLater(new RangeSpinnerInsertCheck(this, e));
    }

    /*
     * (non-Javadoc)
     * @see
     * javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent
     * )
     */
    @Override
    public void removeUpdate(DocumentEvent e) {
        // Deletions only refresh the value and notify listeners.
        SwingUtilities.invokeLater(new ValueRangeRemoveUpdate(this));
    }

}
