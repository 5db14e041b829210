/*
 * Rule holding one withdrawal freeze flag which, unlike the other rules' switches, starts true, so
 * a new instance asks for freezing until setFreezed(false) is called.
 */
package jedi.v7.bankserver.comm.ctrl.entity;

import jedi.v7.bankserver.comm.ctrl.TradeRule;

/**
 * 取款冻结规则
 * 
 * 
 */
public class BSTR_withdrawalFreeze extends TradeRule
{
	private static final long serialVersionUID = 6154762900207060864L;
	private boolean freezed = true; // 是否需要冻结

	public boolean isFreezed() {
		return freezed;
	}

	public void setFreezed(boolean freezed) {
		this.freezed = freezed;
	}
}
