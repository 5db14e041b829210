package unnamed;

import static org.junit.Assert.assertEquals;

import jedi.v7.comm.datastruct.DB.AccountCapitalStatus;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.AccountStrategy;
import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.comm.datastruct.DB.SystemConfig;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The risk figures of an account from its capital totals: margin2 carries margin only up to its
 * group's partion, and the risk level follows the tiers reached.
 */
public class CapitalStatusCalculatorTest {

	@BeforeClass
	public static void group() {
		GroupConfig config = new GroupConfig();
		config.setGroupName("CSC-G");
		config.setMargin2Partion(0.2);
		AccountRegistry.getInstance().putGroup(config);
		TradeConfigCache.getInstance().setSystemConfig(new SystemConfig());
	}

	@Test
	public void margin2CarriesMarginOnlyUpToItsPartion() {
		// Equity 1000 of which margin2 400: the own 600 may carry 80% of the margin, so at most
		// 750 of margin is covered although the equity is 1000.
		AccountCapitalStatus status = calculate(700, 0, 0);
		assertEquals(0.7, status.getVar_risk_O_2(), 1e-9);
		assertEquals(700 * 0.8 / 600, status.getVar_risk_O_1(), 1e-9);
		assertEquals(50, status.getVar_usableMargin_4open(), 1e-9);
		assertEquals(0, status.getVar_risk2_Level());

		status = calculate(800, 0, 0);
		assertEquals(1, status.getVar_risk2_Level());
		assertEquals(-50, status.getVar_usableMargin_4open(), 1e-9);
	}

	@Test
	public void riskLevelFollowsTheMarginCallTiers() {
		assertEquals(2, calculate(1200, 760, 500).getVar_risk2_Level());
		assertEquals(3, calculate(1200, 900, 760).getVar_risk2_Level());
	}

	private static AccountCapitalStatus calculate(double openMargin, double marginCall1, double marginCall2) {
		AccountStrategy strategy = new AccountStrategy();
		strategy.setAccount(77);
		strategy.setGroupName("CSC-G");
		AccountStore account = new AccountStore(strategy);
		account.setC_equity(1000);
		account.setC_margin2(400);
		account.setC_openMarginUsed(openMargin);
		account.setC_marginCall1Used(marginCall1);
		account.setC_marginCall2Used(marginCall2);
		return CapitalStatusCalculator.calculate(account, new TTrade4CFD[0], 0);
	}
}
