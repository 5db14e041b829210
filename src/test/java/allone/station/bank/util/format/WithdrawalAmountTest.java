/*
 * Checks that WithdrawableFunds reads the withdrawable amount from the shared
 * AppState2.accountStore and keeps the cents when the default locale writes decimals with a comma.
 */
package allone.station.bank.util.format;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

import jedi.v7.comm.datastruct.DB.AccountCapitalStatus;
import jedi.v7.comm.datastruct.DB.AccountStore;
import unnamed.AppState2;

/**
 * The bank window's withdrawable amount (DefaultDWPanel checks each withdrawal against it).
 */
public class WithdrawalAmountTest {
	/**
	 * Captured when each test instance is made, so restore can undo the switch to GERMANY.
	 */
	private final Locale locale = Locale.getDefault();

	@After
	public void restore() {
		Locale.setDefault(locale);
		// The shared store is cleared so that later tests do not see this one.
		AppState2.accountStore = null;
	}

	@Test
	public void amountWithCentsUnderCommaDecimalLocale() {
		Locale.setDefault(Locale.GERMANY);
		AccountStore store = new AccountStore(null);
		store.set_hasBeenFixed(true);
		AccountCapitalStatus status = new AccountCapitalStatus();
		status.setVar_withdrawableMoney(500.25);
		store.setC_accountCapitalStatus(status);
		store.setC_balance(1000);
		AppState2.accountStore = store;
		// The expected 500.25 comes from the capital status, not from the balance of 1000.
		assertEquals(500.25, WithdrawableFunds.getWithdrawableAmount(), 1e-9);
	}
}
