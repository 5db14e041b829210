/*
 * Orders AccountSettlement objects by ascending account number, so a sorted list puts the lowest
 * account first.
 */
package test.reco;

import java.util.Comparator;

import jedi.v7.bankserver.comm.reconciliation.AccountSettlement;

/**
 *
 * 客户账户快照 排序
 *
 */

final class AccountSettlementComparator implements Comparator<AccountSettlement> {

	/**
	 *
	 * 根据账户排序
	 *
	 * @param s1
	 * @param s2
	 * @return
	 */
	public int compareByAccount(AccountSettlement s1, AccountSettlement s2) {
		// Compares explicitly instead of subtracting, so large account values cannot overflow the
		// int result; equal accounts give 0.
		return s1.getAccount() < s2.getAccount() ? -1 : (s1.getAccount() > s2.getAccount() ? 1 : 0);
	}

	@Override
	public int compare(AccountSettlement s1, AccountSettlement s2) {
		return compareByAccount(s1, s2);
	}
}
