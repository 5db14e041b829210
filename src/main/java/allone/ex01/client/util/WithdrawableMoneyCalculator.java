/*
 * Returns the default account's withdrawable money as the smaller of its stored withdrawable
 * figure and balance minus freeze minus margin2, floored at zero and rounded to two decimals. For
 * example, stored 500 with balance 1000, freeze 100 and margin2 300 gives 500. Through
 * SneakyThrows it throws a checked Exception when the account is neither fixed nor passes
 * scanAccount.
 */
package allone.ex01.client.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import jedi.v7.comm.datastruct.DB.AccountStore;

import lombok.SneakyThrows;

import unnamed.AccountCalculator;

public class WithdrawableMoneyCalculator {
	@SneakyThrows
	public static double getWithdrawableMoney(){
		AccountStore doc = CommDataUtil.getDefaultAccountStore();
		if(doc.is_hasBeenFixed()|| AccountCalculator.scanAccount(doc)){
			double withdrawableMoney = doc.getC_accountCapitalStatus().getVar_withdrawableMoney();
			double tmp = doc.getC_balance() - doc.getC_freeze() - doc.getC_margin2();
			// Locale.ROOT keeps a dot as the decimal separator, so parseDouble accepts the
			// formatted text.
			DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
			tmp = Double.parseDouble(df.format(Math.max(0, Math.min(withdrawableMoney, tmp))));
			return tmp;
		}else{
			throw new Exception();
		}
	}
}
