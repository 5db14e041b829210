/*
 * Runs on the event thread to start a close of the panel's position, using the non-retry threads.
 * The ticket is checked against AccountRegistry first, so a position closed elsewhere ends with a
 * notice and the window disposed. A live trade leads to FullClosePositionThread when all-close is
 * selected, or to PartialClosePositionThread with the spinner's units, after the commit controls
 * are disabled.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.Lang;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import unnamed.AccountRegistry;

class ClosePositionTask implements Runnable {
	final ClosePositionListener listener;
	/**
	 * The InstrumentConfig getPmgLimit value. The close threads pass it to the order calls and to
	 * TradeDetail.setTradeType.
	 */
	final int decimalPlaces;
	ClosePositionTask(ClosePositionListener l, int decimalPlaces) {
		this.listener = l;
		this.decimalPlaces = decimalPlaces;
	}
	@Override
	public void run() {
		TTrade4CFD trade = AccountRegistry.getInstance().getTrade(listener.panel.openPosition.getTicket());
		if (trade!=null) {
			if (listener.panel.isAllClose()) {
				listener.panel.setEnableCommitComponents(false);
				new FullClosePositionThread(this).start();
			} else {
				double unitValue = 0;
				if (!listener.panel.tradeUnitSpinner.isValueValid()) {
					listener.panel.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
					return;
				} else {
					try {
						unitValue = listener.panel.tradeUnitSpinner.getSelectedValue();
					} catch (Exception ex) {
						listener.panel.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
						return;
					}
				}
				final double units = unitValue;
				// Disabled only once the units are known to be valid; the confirm path of each
				// worker thread turns the controls back on.
				listener.panel.setEnableCommitComponents(false);
				new PartialClosePositionThread(this, units).start();
			}
		} else { // if not exist.
			JOptionPane.showMessageDialog(listener.panel, Lang.Error_OpenPositionNotExist, Lang.TradeName_EditOpenPosition, JOptionPane.INFORMATION_MESSAGE);
			Window w = SwingUtilities.getWindowAncestor(listener.panel);
			if (w!=null)
				w.dispose();
		}
	}
}
