/*
 * Runs on the event thread to check and launch a retry close of the panel's position. It looks the
 * trade up again by ticket in AccountRegistry. If the trade is gone, it tells the user and
 * disposes the enclosing window. Otherwise it disables the commit controls and starts a
 * FullClosePositionRetryThread when all-close is selected, or a PartialClosePositionRetryThread
 * with the spinner's unit count. Those threads read the panel and decimalPlaces back through this
 * task.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.Lang;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import unnamed.AccountRegistry;

class ClosePositionRetryTask implements Runnable {
	final ClosePositionRetryListener listener;
	final int decimalPlaces;
	ClosePositionRetryTask(ClosePositionRetryListener l, int decimalPlaces) {
		this.listener = l;
		this.decimalPlaces = decimalPlaces;
	}
	public void run() {
		TTrade4CFD trade = AccountRegistry.getInstance().getTrade(listener.panel.openPosition.getTicket());
		if (trade!=null) {
			if (listener.panel.isAllClose()) {
				listener.panel.setEnableCommitComponents(false);
				new FullClosePositionRetryThread(this).start();
			} else {
				double unitValue = 0;
				// An invalid or unreadable unit value shows an error and returns before the commit
				// controls are disabled, so the user can correct it and submit again.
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
				listener.panel.setEnableCommitComponents(false);
				new PartialClosePositionRetryThread(this, units).start();
			}
		} else { // if not exist.
			JOptionPane.showMessageDialog(listener.panel, Lang.Error_OpenPositionNotExist, Lang.TradeName_EditOpenPosition, JOptionPane.INFORMATION_MESSAGE);
			Window w = SwingUtilities.getWindowAncestor(listener.panel);
			if (w!=null)
				w.dispose();
		}
	}
}
