package allone.ex01.client.frame.pricewarning;

import allone.ex01.client.config.Lang;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;
import allone.ex01.client.util.CommDataUtil;

import javax.swing.JOptionPane;

import jedi.v7.comm.datastruct.DB.PriceWarning;

import unnamed.TradeFacade;

/**
 * Sends the new warning to the trade facade off the event thread, then forwards the returned
 * warning and reports success when there is one, and re-enables the commit button.
 */
class AddPriceWarningThread extends Thread {
	final double price;
	final AddWarningActionListener listener;

	AddPriceWarningThread(AddWarningActionListener listener, double price) {
		super();
		this.listener = listener;
		this.price = price;
	}

	public void run() {
		PriceWarning warning = TradeFacade.getInstance()
		.addPriceWarning(
				CommDataUtil.getDefaultAccount(),
				listener.panel.getSelectedInstrument(),
				price,
				listener.panel.getPriceType(),
				listener.panel.getCompareWay());
		// The warning returned by the facade is passed on as a price-warning event. A failed add
		// returns null and is neither passed on nor reported as a success.
		if (warning != null) {
			APIDataChangeListenerProxy.getInstance().onPriceWarningReached(warning);
			JOptionPane.showMessageDialog(listener.panel.commitButton, Lang.AddPriceWarningSucceed, Lang.DialogTitle_PriceWarning, JOptionPane.PLAIN_MESSAGE);
		}
		listener.panel.commitButton
				.setEnabled(true);
	}
}
