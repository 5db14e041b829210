/*
 * Handles clicks on the status panel's buy and sell buttons by opening a trade dialog for the
 * button's instrument when that instrument is tradable.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

class TradeButtonListener implements ActionListener {
	final ChartStatusPanel statusPanel;

	TradeButtonListener(ChartStatusPanel statusPanel) {
		super();
		this.statusPanel = statusPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String instrumentName = null;

		// The source is matched against each button; events from any other source leave the name
		// null and do nothing.
		if (e.getSource().equals(statusPanel.buyTradeButton)) {
			instrumentName = statusPanel.buyTradeButton.getInstrument();
		} else if (e.getSource().equals(statusPanel.sellTradeButton)) {
			instrumentName = statusPanel.sellTradeButton.getInstrument();
		}

		if (instrumentName != null) {
			Instrument selectedInstr = InstrumentRegistry.getInstance()
					.findInstrument(instrumentName);
			boolean tradeable = CommDataUtil.isTradable(selectedInstr);
			boolean mktTradeable = CommDataUtil.isMKTTradeable(selectedInstr);

			if (tradeable) {
				// Market-tradeable instruments get the trade dialog, other tradable ones the
				// open-command dialog; untradable ones get nothing.
				if (mktTradeable) {
					JEDIUIUtil.showTradeDialog(instrumentName);
				} else {
					JEDIUIUtil.showOpenCommandDialog(instrumentName);
				}
			}
		}
	}
}
