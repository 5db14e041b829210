/*
 * Checks that a suit finds each rule under its constant name and returns the very instance it was
 * given. It also checks that a suit hands its own name to every rule it is given, and returns null
 * for a constant with no rule set.
 */
package jedi.v7.bankserver.comm.ctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import jedi.v7.bankserver.comm.ctrl.entity.BSTR_dwLimit;
import jedi.v7.bankserver.comm.ctrl.entity.BSTR_switch;

/**
 * A suit finds its rules under the names of TradeRuleConstants.
 */
public class TradeRuleSuitTest {

	@Test
	public void rulesAreFoundByTheirConstantNames() {
		TradeRuleSuit suit = new TradeRuleSuit();
		suit.setSuitName("VIP");
		BSTR_switch serverSwitch = new BSTR_switch();
		suit.setRule(new TradeRule[] { serverSwitch, new BSTR_dwLimit() });

		assertSame(serverSwitch, suit.getCommonRule(TradeRuleConstants.SWITCH_RULE));
		assertEquals("VIP", serverSwitch.getSuitName());
		assertEquals(2, suit.getRuleVec().length);
		// Two rules were given, but no fee rule was among them, so the lookup finds nothing.
		assertNull(suit.getCommonRule(TradeRuleConstants.DW_FEE_RULE));
	}
}
