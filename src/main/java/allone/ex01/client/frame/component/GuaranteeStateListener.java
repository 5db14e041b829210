/*
 * Reacts to a change in an order panel's guaranteed-stop state by resetting the guarantee and
 * updating the stop spinner's baseline.
 */
package allone.ex01.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

// updates the stop spinner baseline when the guaranteed stop state changes
class GuaranteeStateListener implements ChangeListener {
	final EditOrderPanel orderPanel;

	GuaranteeStateListener(EditOrderPanel orderPanel) {
		this.orderPanel = orderPanel;
	}

	public void stateChanged(ChangeEvent e) {
		try {
			// A failure in resetGuarateed is only printed, so the baseline is still updated
			// afterwards.
			orderPanel.resetGuarateed();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		Instrument instrument = InstrumentRegistry.getInstance()
				.findInstrument(orderPanel.order.getInstrument());
		// The guaranteed minimum gap is used when guaranteed, otherwise the safe open-order gap;
		// the integer gap itself becomes the baseline value.
		int gap = orderPanel.isGuarateed() ? instrument
				.getGuaranteeStopMinPriceGap() : instrument
				.getSafeGap4OpenOrder();
		orderPanel.stopSpinner.setBaseLineData(gap);
	};
}
