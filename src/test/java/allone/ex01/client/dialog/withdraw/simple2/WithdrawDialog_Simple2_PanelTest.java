/*
 * Registers account 7001 with a USD strategy, a withdrawable amount and balance of 1000, and USD
 * as the only currency. It then builds the withdraw panel on the event thread, enters 100 and
 * clicks Commit. The button's state right after the click is copied out and checked on the test
 * thread, and it is expected to be disabled.
 */
package allone.ex01.client.dialog.withdraw.simple2;

import static org.junit.Assert.assertFalse;

import allone.ex01.client.config.Lang;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.AccountCapitalStatus;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.AccountStrategy;
import jedi.v7.comm.datastruct.DB.BasicCurrency;

import org.junit.Test;

import unnamed.AccountRegistry;
import unnamed.TradeConfigCache;

/**
 * The withdraw form of the default account.
 */
public class WithdrawDialog_Simple2_PanelTest {

	/**
	 * Depth-first search of the component tree for the first button whose text equals
	 * Lang.CommLabel_Commit. Returns null if there is none.
	 */
	private static JButton commitButton(Container container) {
		for (Component c : container.getComponents()) {
			JButton button = c instanceof JButton && Lang.CommLabel_Commit.equals(((JButton) c).getText()) ? (JButton) c
					: c instanceof Container ? commitButton((Container) c) : null;
			if (button != null) {
				return button;
			}
		}
		return null;
	}

	@Test
	public void commitIsDisabledWhileTheWithdrawIsSent() throws Exception {
		AccountStrategy strategy = new AccountStrategy();
		strategy.setAccount(7001);
		strategy.setBasicCurrency("USD");
		AccountRegistry.getInstance().putStrategy(strategy);
		AccountStore store = AccountRegistry.getInstance().getAccount(7001L);
		AccountCapitalStatus status = new AccountCapitalStatus();
		status.setVar_withdrawableMoney(1000);
		store.setC_accountCapitalStatus(status);
		store.setC_balance(1000);
		store.set_hasBeenFixed(true);
		BasicCurrency usd = new BasicCurrency();
		usd.setCurrencyName("USD");
		usd.setShortName("USD");
		TradeConfigCache.getInstance().setCurrencies(new BasicCurrency[] { usd });
		// The anonymous Runnable can only capture effectively final locals, so the result is
		// passed out through an array element.
		final boolean[] enabled = new boolean[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				WithdrawDialog_Simple2_Panel panel = new WithdrawDialog_Simple2_Panel();
				panel.moneyField.setText("100");
				JButton commit = commitButton(panel);
				commit.doClick();
				enabled[0] = commit.isEnabled();
			}
		});
		assertFalse(enabled[0]);
	}
}
