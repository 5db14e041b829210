/*
 * Computes the amount that may be withdrawn from the shared account store. If the account is not
 * yet fixed, it is scanned first, and a failed scan throws.
 */
package allone.station.bank.util.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import jedi.v7.comm.datastruct.DB.AccountStore;

import unnamed.AccountCalculator;
import unnamed.AppState2;

public class WithdrawableFunds {

	public static double getWithdrawableAmount() {
		try {
			AccountStore accountStore = AppState2.accountStore;
			if(!accountStore.is_hasBeenFixed()) {
				if(!AccountCalculator.scanAccount(accountStore)) {
					throw new Exception();
				}
			}
			double funds = 0;
			
			if(accountStore.getC_accountCapitalStatus() != null) {
				funds = accountStore.getC_accountCapitalStatus().getVar_withdrawableMoney();
			}
			
			//余额扣除冻结资金和保证金
			double max = accountStore.getC_balance() - accountStore.getC_freeze() - accountStore.getC_margin2();
			// The result is the smaller of the reported withdrawable money and the balance left
			// after freeze and margin2, and it is never below 0. For example, 120.456 against 200
			// - 30 - 50 = 120 gives 120. With no capital status, the result is 0.
			double result = Math.min(funds, max);
			result = Math.max(0, result);
			// "#.##" gives at most two decimals, and ROOT symbols keep '.' as the separator so
			// that parseDouble can read the rounded text.
			DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
			return Double.parseDouble(df.format(result));

		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	//不声明受检异常而将其原样抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
