/*
 * Checks the edit-order panel field by field on the event thread and, when every check passes,
 * disables the commit controls and starts an EditOrderSendThread with the parsed values. It first
 * confirms that the order is still in the account registry, and closes the enclosing window if it
 * is not. Every check fails fast: the first bad field shows its error message and returns, so
 * nothing is sent. Whether the spread panel is shown decides which spinners and getters supply the
 * IF stop and IF limit prices.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.Lang;
import allone.ex01.client.config.model.OrderValidTimeConfig;
import allone.ex01.client.util.TimeUtil;

import java.awt.Window;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import unnamed.AccountRegistry;
import unnamed.TradePositionConfig;

class EditOrderSubmitTask implements Runnable {

	final EditOrderActionListener listener;

	EditOrderSubmitTask(EditOrderActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// The order is looked up by its ID boxed as a Long. A null result means it is no longer
		// registered, so the user is told and the dialog's window is closed instead of sending.
		if (AccountRegistry.getInstance().getOrder(
				Long.valueOf(listener.panel.order.getOrderID())) == null) {
			// open position not exist any longer.
			JOptionPane.showMessageDialog(listener.panel,
					Lang.Error_OpenPositionNotExist,
					Lang.TradeName_EditOpenPosition, JOptionPane.INFORMATION_MESSAGE);

			Window w = SwingUtilities
					.getWindowAncestor(listener.panel);
			// getWindowAncestor returns null when the panel is not inside a window, so dispose is
			// only called on a real window.
			if (w != null) {
				w.dispose();
			}
			return;
		}

		// The three selected values start at 0 only so the compiler sees them as assigned. The IF
		// prices need no initial value because every path that reaches the send assigns them and
		// every other path returns.
		double selectedTradeUnits = 0, selectedLimitPrice = 0, selectedStopPrice = 0;
		double ifLimitPrice, ifStopPrice;
		if (!listener.panel.tradeUnitSpinner.isValueValid()) {
			listener.panel
					.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
			return;
		}
		try {
			selectedTradeUnits = listener.panel.tradeUnitSpinner.getSelectedValue();
		} catch (Exception e1) {
			listener.panel
					.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
			return;
		}
		if (listener.panel.isOpenPriceValid() != 0) {
			listener.panel.showErrorInDispatcherThread(Lang.Error_OrderPriceFormat);
			return;
		}
		try {
			selectedLimitPrice = listener.panel.getLimitPrice();
		} catch (Exception e) {
			listener.panel.showErrorInDispatcherThread(Lang.Error_OrderPriceFormat);
			return;
		}
		if (listener.panel.isOpenPriceValid() != 0) {
			listener.panel.showErrorInDispatcherThread(Lang.Error_OrderPriceFormat);
			return;
		}

		try {
			selectedStopPrice = listener.panel.getStopPrice();
		} catch (Exception e) {
			listener.panel.showErrorInDispatcherThread(Lang.Error_OrderPriceFormat);
			return;
		}

		// A buy/sell value of 1 counts as long. The flag only matters in the spread-panel branch,
		// where the IFD price getters take the direction into account.
		final boolean isLongTrader = listener.panel.order.getBuysell() == 1;

		// Without the spread panel, the underscore-prefixed spinners are read, and a getter result
		// of -1 is rejected just like an exception. With the spread panel, stopSpinner and
		// limitSpinner are checked and the direction-aware getters are used, and only exceptions
		// count as errors.
		if (!TradePositionConfig.isShowSpreadPanel()) {
			if (listener.panel._stopSpinner.isValueValid() != 0) {
				listener.panel
					.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
				return;
			}
			try {
				ifStopPrice = listener.panel._getIFStopSpinnerValue();
				if (ifStopPrice == -1) {
					listener.panel
							.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
					return;
				}
			} catch (Exception e1) {
				listener.panel
						.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
				return;
			}
			if (listener.panel._limitSpinner.isValueValid() != 0) {
				listener.panel
						.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
				return;
			}
			try {
				ifLimitPrice = listener.panel._getIFLimitSpinnerValue();
				if (ifLimitPrice == -1) {
					listener.panel
							.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
					return;
				}
			} catch (Exception e1) {
				listener.panel
						.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
				return;
			}
		} else {
			if (listener.panel.stopSpinner.isValueValid() != 0) {
				listener.panel
				.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
				return;
			}

			try {
				ifStopPrice = listener.panel.getStopPriceIFD(isLongTrader);
			} catch (Exception e) {
				listener.panel
						.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
				return;
			}
			if (listener.panel.limitSpinner.isValueValid() != 0) {
				listener.panel
						.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
				return;
			}
			try {
				ifLimitPrice = listener.panel.getLimitPriceIFD(isLongTrader);
			} catch (Exception e) {
				listener.panel
						.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
				return;
			}
		}

		// For type "O" the expiry always comes from the panel's picker. Otherwise the order's
		// current expiry is reformatted with formatToDBTime, or stays null when the order has
		// none, so the modify call carries the existing value.
		String selectedTime = null;
		if (OrderValidTimeConfig.getInstance().getValidTimeType()
				.equalsIgnoreCase("O")) {
			// always update expire time.
			try {
				selectedTime = listener.panel.getExpireTime();
			} catch (Exception e) {
				listener.panel
						.showErrorInDispatcherThread(Lang.Error_ExpireTimeFormat);
				return;
			}
		} else {
			selectedTime = listener.panel.order.getExpiryTime() != null ? TimeUtil
					.formatToDBTime((Date) listener.panel.order.getExpiryTime())
					: null;
		}
		// The commit controls are switched off before the thread starts, so a second click cannot
		// submit another modification while this one is running.
		listener.panel.setEnableCommitComponents(false);
		new EditOrderSendThread(this, selectedTradeUnits, selectedLimitPrice,
				selectedStopPrice, selectedTime, ifLimitPrice, ifStopPrice)
				.start();
	}	
}
