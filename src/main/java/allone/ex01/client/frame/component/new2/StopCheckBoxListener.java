/*
 * Keeps the force-open checkbox and the stop spinner's baseline in step with the state of
 * ensureStopCheckBox.
 */
package allone.ex01.client.frame.component.new2;

import allone.ex01.client.frame.price.QuoteDataCache;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jedi.v7.quote.common.QuoteData;

class StopCheckBoxListener implements ChangeListener {

	final TradePanel panel;
	StopCheckBoxListener(final TradePanel panel) {
		this.panel = panel;
	}
	@Override
	public void stateChanged(final ChangeEvent e) {
		// While it is selected, force-open is forced on and locked. Clearing it unlocks the box
		// and restores the state saved by ForceStateSaveListener.
		if (this.panel.ensureStopCheckBox.isSelected()) {
			this.panel.forceOpenBox.setSelected(true);
			this.panel.forceOpenBox.setEnabled(false);
		} else {
			this.panel.forceOpenBox.setEnabled(true);
			this.panel.forceOpenBox.setSelected(this.panel.origForceState);
		}
		final QuoteData data = QuoteDataCache.getQuoteData(this.panel.instrument);
		// The baseline is recomputed on every change, and falls back to 0 when no quote is cached.
		this.panel.stopSpinner.setBaseLineData(data == null ? 0 : TradePanel.calcStopSafeGap(data, this.panel.getSelectedAccount(), this.panel.isGuarateed()));
	}
}
