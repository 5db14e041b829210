/*
 * Checks the edit panel's limit and stop inputs on the event dispatch thread and starts the
 * matching background worker. If the position's ticket is no longer in the account registry, it
 * shows a notice and closes the window. A position with no linked order gets a new one placed.
 * Otherwise, two near-zero prices delete the linked order, and any other pair modifies it. Commit
 * components are disabled just before a worker starts, and they stay enabled on any input error.
 */
package allone.ex01.client.frame.component.new1;

import allone.ex01.client.config.Lang;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import unnamed.AccountRegistry;

/**
 * 实际的验证操作，此任务在dispatcher thread执行
 */
class CommitValidator implements Runnable {

	final CommitListener parent;

	CommitValidator(CommitListener parent) {
		super();
		this.parent = parent;
	}

	public void run() {
		TTrade4CFD trade = AccountRegistry.getInstance().getTrade(
				parent.panel.openPosition.getTicket());

		if (trade != null) { //确定指定的开仓单是否存在

			// A corOrderID of zero or less means the position has no linked stop/limit order yet.
			if (parent.panel.openPosition.getCorOrderID() <= 0) {
				// 第一操作，开仓单还没有止损线
				boolean guaranteed = parent.panel.isGuarateed();

				// isValueValid returns 0 for acceptable input. Any other code ends validation with
				// a format error, and nothing is disabled.
				if (parent.panel.limitSpinner.isValueValid() != 0) {
					parent.panel
							.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
					return;
				}

				double limitPrice;
				double stopPrice = 0.0d;

				// getValue can still throw after a 0 from isValueValid, so its failure is reported
				// with the same message.
				try {
					limitPrice = parent.panel.limitSpinner.getValue();
				} catch (Exception e) {
					parent.panel
							.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
					return;
				}

				if (parent.panel.stopSpinner.isValueValid() != 0) {
					parent.panel
							.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
					return;
				}

				try {
					stopPrice = parent.panel.stopSpinner.getValue();
				} catch (Exception e) {
					parent.panel
							.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
					return;
				}

				// 上面这两个都必须要填写，此时才可以提交。
				parent.panel.setEnableCommitComponents(false);
				PlaceOrderThread placer = new PlaceOrderThread(this,
						limitPrice, stopPrice, guaranteed);
				placer.start();
			} else {

				if (parent.panel.limitSpinner.isValueValid() != 0) {
					parent.panel
							.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
					return;
				}

				double limitPrice;
				double stopPrice;

				try {
					limitPrice = parent.panel.limitSpinner.getValue();
				} catch (Exception e) {
					parent.panel
							.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
					return;
				}

				if (parent.panel.stopSpinner.isValueValid() != 0) {
					parent.panel
							.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
					return;
				}

				try {
					stopPrice = parent.panel.stopSpinner.getValue();
				} catch (Exception e) {
					parent.panel
							.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
					return;
				}

				// 在两个输入框都为0的情况下，认为是要删除关联单.
				if (limitPrice < 0.0001 && stopPrice < 0.0001) {

					// Both values below 0.0001 count as empty: limit 0 and stop 0.00005 cancel the
					// linked order. Limit 0 with stop 0.0001 goes to the modify branch instead.
					parent.panel.setEnableCommitComponents(false);
					DeleteOrderThread worker = new DeleteOrderThread(this);
					worker.start();

				} else {

					parent.panel.setEnableCommitComponents(false);

					ModifyOrderThread worker = new ModifyOrderThread(this,
							limitPrice, stopPrice);

					worker.start();
				}

			}

		} else {
			JOptionPane
					.showMessageDialog(parent.panel,
							Lang.Error_OpenPositionNotExist,
							Lang.TradeName_EditOpenPosition,
							JOptionPane.INFORMATION_MESSAGE);
			// With the position gone there is nothing to edit, so the dialog's window is closed
			// once the notice is acknowledged.
			Window w = SwingUtilities.getWindowAncestor(parent.panel);
			if (w != null)
				w.dispose();
		}

	}

}
