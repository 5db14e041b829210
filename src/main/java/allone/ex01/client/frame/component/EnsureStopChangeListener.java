package allone.ex01.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import allone.ex01.client.frame.price.QuoteDataCache;
import jedi.v7.quote.common.QuoteData;

/**
 * the listener that update the spinner button for ensure stop setting
 * 
 */
class EnsureStopChangeListener implements ChangeListener {

    /**
     * the panel container for this
     */
    final TradePanel panel;

    /**
     * construct for the listener
     * @param tradePanel the panel container for this
     */
    EnsureStopChangeListener(TradePanel tradePanel) {
        panel = tradePanel;
    }

    /*
     * (non-Javadoc)
     * @see
     * javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
     */
    @Override
    public void stateChanged(ChangeEvent e) {
        // While ensure stop is selected, force open is checked and locked. When it is cleared, the
        // last user choice kept in origForceState is restored.
        if (panel.ensureStopCheckBox.isSelected()) {
            // set the force open checkbox to checked
            panel.forceOpenBox.setSelected(true);
            // grayed out the force open checkbox
            panel.forceOpenBox.setEnabled(false);
        } else {
            // enable the force open checkbox
            panel.forceOpenBox.setEnabled(true);
            // set the box state to the original
            panel.forceOpenBox.setSelected(panel.origForceState);
        }
        // update the stop level
        QuoteData qd = QuoteDataCache.getQuoteData(panel.instrument);
        // The baseline is recomputed from the current quote, the account and the guaranteed flag
        // on every state change.
        panel.stopSpinner.setBaseLineData(qd == null ? 0 : TradePanel.calcStopSafeGap(qd,
                panel.getSelectedAccount(), panel.isGuarateed()));

    }

}
