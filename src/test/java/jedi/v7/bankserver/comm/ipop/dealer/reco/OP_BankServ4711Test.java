/*
 * Builds a successful reply for account 1001 in market 7 whose reconciliation node holds one
 * statement. The test then checks whether the reply allows the account to sign off. Only the
 * statement's account and end balance vary between cases.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import jedi.v7.bankserver.comm.reconciliation.AccountSettlement;
import jedi.v7.bankserver.comm.reconciliation.RecoResultNode;
import jedi.v7.bankserver.comm.struct.UserBankProfile;

/**
 * An account may sign off only when all seven amounts of its last statement are zero (to the
 * cent).
 */
public class OP_BankServ4711Test {

	private static OP_BankServ4711 replyFor(AccountSettlement statement) {
		UserBankProfile profile = new UserBankProfile();
		profile.setAccount(1001);
		profile.setMarketId(7);
		// The group is keyed by the same market id 7 that the profile carries.
		Map groups = new HashMap();
		groups.put(Integer.valueOf(7), Arrays.asList(new Object[] { statement }));
		RecoResultNode node = new RecoResultNode();
		node.setAccStmtGroup(groups);
		OP_BankServ4711 op = new OP_BankServ4711(new IP_BankServ4711());
		op.setSucceed(true);
		op.setUserBankProfile(profile);
		op.setRecoResultNode(node);
		return op;
	}

	private static AccountSettlement statement(long account, double endBalance) {
		AccountSettlement s = new AccountSettlement("R1");
		s.setAccount(account);
		s.setEndBalance(endBalance);
		return s;
	}

	@Test
	public void zeroStatementMaySignOff() {
		// An end balance of 0.004 rounds to 0.00 at the cent, so it counts as zero.
		assertTrue(replyFor(statement(1001, 0.004)).isCanSignOff());
	}

	@Test
	public void remainingMoneyOrNoStatementMayNot() {
		assertFalse(replyFor(statement(1001, -0.01)).isCanSignOff());
		// This statement belongs to account 1002, so account 1001 has no statement of its own and
		// may not sign off, even though every amount is zero.
		assertFalse(replyFor(statement(1002, 0)).isCanSignOff());
	}
}
