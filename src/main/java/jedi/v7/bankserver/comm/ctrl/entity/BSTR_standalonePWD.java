/*
 * Rule carrying two booleans, use and pass, both false on creation; nothing here computes pass, so
 * it holds only what setPass last stored.
 */
package jedi.v7.bankserver.comm.ctrl.entity;

import jedi.v7.bankserver.comm.ctrl.TradeRule;

/**
 * 单体资金密码
 * 
 *
 */
public class BSTR_standalonePWD extends TradeRule
{

	private static final long serialVersionUID = -4228799038486644750L;

	/**
	 * true 表示开启，false表示不开启
	 */
	private boolean use;
	
	/**
	 * true 表示验证通过，false表示验证不通过
	 */
	private boolean pass;
	
	public boolean isUse() {
		return use;
	}

	public void setUse(boolean use) {
		this.use = use;
	}

	public boolean isPass() {
		return pass;
	}

	public void setPass(boolean pass) {
		this.pass = pass;
	}

}
