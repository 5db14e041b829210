package allone.ex01.client.frame.component;

import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * listener for watching the document changes for open price
 * 
 */
class OpenPriceDocumentListener implements DocumentListener {

    /**
     * the panel containing the spinner
     */
    final OpenOrderCommandPanel panel;
    /**
     * the editor instance for getting the text field
     */
    final JSpinner.NumberEditor editor;

    /**
     * construct the listener for the price spinner
     * @param panel the panel containing the spinner
     * @param editor the editor instance for spinner
     */
    OpenPriceDocumentListener(OpenOrderCommandPanel panel,
            JSpinner.NumberEditor editor) {
        this.panel = panel;
        this.editor = editor;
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
     * (non-Javadoc)
     * @see
     * javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent
     * )
     */
    @Override
    public void insertUpdate(DocumentEvent e) {
        // check the number format in the spinner text
        int digits = InstrumentRegistry.getInstance().findInstrument(
                this.panel.instrument).getDigits();
        // The digit count is read now, but the check is posted to later because Swing does not
        // allow a document to be changed from inside its own listener notification.
        SwingUtilities.invokeLater(new OpenPriceInsertCheck(this, e, digits));
    }

    /*
     * (non-Javadoc)
     * @see
     * javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent
     * )
     */
    @Override
    public void removeUpdate(DocumentEvent e) {
        // Deletions never reset the spinner value. They only refresh the fields that depend on the
        // price.
        SwingUtilities.invokeLater(new OpenPriceRemoveRefresh(this));
    }
}
