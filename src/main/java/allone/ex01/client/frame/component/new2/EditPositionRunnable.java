/*
 * Validates an edit to an open position and starts the background thread that applies it. It first
 * confirms that the account registry still holds the position and closes the window if it does
 * not. A position without a linked order gets its limit and stop placed through
 * ModifyPricesThread. A position with a linked order has that order modified, or cancelled when
 * both prices are cleared. The commit controls are disabled before any thread starts.
 */
package allone.ex01.client.frame.component.new2;

import allone.ex01.client.config.Lang;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import unnamed.AccountRegistry;

class EditPositionRunnable implements Runnable {

	final RecentTradeListener handler;

	EditPositionRunnable(final RecentTradeListener handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			// A null lookup for the ticket means the registry no longer holds this position, so
			// the user is told and the edit window is dismissed.
			if (AccountRegistry.getInstance().getTrade(Long.valueOf(this.handler.panel.openPosition.getTicket())) == null) {
				JOptionPane.showMessageDialog(this.handler.panel, Lang.Error_OpenPositionNotExist, Lang.TradeName_EditOpenPosition, JOptionPane.INFORMATION_MESSAGE);
				final Window window = SwingUtilities.getWindowAncestor(this.handler.panel);
				if (window != null) {
					window.dispose();
				}
				return;
			}
			// A corresponding order ID of zero or less takes the placement path; any positive ID
			// is modified or cancelled in the else branch.
			if (this.handler.panel.openPosition.getCorOrderID() <= 0) {
				double limitPrice = 0;
				// Only validity code 0 is accepted. Any other code, or an exception while reading
				// the price, shows the format error and ends the run without starting a thread.
				if (this.handler.panel.containerPanel.isLimitValueValid() == 0) {
					try {
						limitPrice = this.handler.panel.containerPanel.getLimitPrice();
					} catch (final Exception ex) {
						this.handler.panel.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
						return;
					}
				} else {
					this.handler.panel.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
					return;
				}
				double stopPrice = 0;
				if (this.handler.panel.containerPanel.isStopValueValid() == 0) {
					try {
						stopPrice = this.handler.panel.containerPanel.getStopPrice();
					} catch (final Exception ex) {
						this.handler.panel.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
						return;
					}
				} else {
					this.handler.panel.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
					return;
				}
				this.handler.panel.setEnableCommitComponents(false);
				new ModifyPricesThread(this, limitPrice, stopPrice).start();
			} else {
				double limitPrice = 0;
				if (this.handler.panel.containerPanel.isLimitValueValid() == 0) {
					try {
						limitPrice = this.handler.panel.containerPanel.getLimitPrice();
					} catch (final Exception ex) {
						this.handler.panel.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
						return;
					}
				} else {
					this.handler.panel.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
					return;
				}
				double stopPrice = 0;
				if (this.handler.panel.containerPanel.isStopValueValid() == 0) {
					try {
						stopPrice = this.handler.panel.containerPanel.getStopPrice();
					} catch (final Exception ex) {
						this.handler.panel.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
						return;
					}
				} else {
					this.handler.panel.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
					return;
				}
				// both prices cleared: cancel the pending order instead of modifying it
				if (limitPrice < 0.0001 && stopPrice < 0.0001) {
					this.handler.panel.setEnableCommitComponents(false);
					new CancelOrderThread(this).start();
					return;
				}
				this.handler.panel.setEnableCommitComponents(false);
				new ModifyOrderThread(this, limitPrice, stopPrice).start();
			}
		} catch (final Exception e) {
			JOptionPane.showMessageDialog(this.handler.panel, "Error:1000011", "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
}
