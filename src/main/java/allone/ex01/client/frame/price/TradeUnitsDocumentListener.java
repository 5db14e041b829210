/*
 * Watches the trade-units text field and queues follow-up work: inserted text goes to a decimal
 * commit check, and removed text to a spinner refresh. The work is queued because a Swing document
 * cannot be changed while it is notifying its listeners.
 */
package allone.ex01.client.frame.price;

import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class TradeUnitsDocumentListener implements DocumentListener {

    /**
     * When true, one digit after the decimal point is enough to commit. When false, two digits are
     * needed.
     */
    final boolean isSingleDecimalOk;

    final PricePairsBottomPanel bottomPanel;

    TradeUnitsDocumentListener(PricePairsBottomPanel pricePairsBottomPanel, boolean isSingleDecimalOk, final JSpinner.NumberEditor numberEditor) {
        bottomPanel = pricePairsBottomPanel;
        this.isSingleDecimalOk = isSingleDecimalOk;
        this.numberEditor = numberEditor;
    }

    final JSpinner.NumberEditor numberEditor;

    public void changedUpdate(DocumentEvent e) {
    }

    public void insertUpdate(DocumentEvent e) {

        SwingUtilities.invokeLater(new DecimalInputCommitTask(this, e));
    }

    public void removeUpdate(DocumentEvent e) {

        SwingUtilities.invokeLater(new SpinnerRefreshTask(this));
    }
}
