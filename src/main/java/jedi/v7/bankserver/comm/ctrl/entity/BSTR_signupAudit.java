/*
 * Account signup rule holding nine independent boolean switches: signup and signoff audits,
 * system-account audits, automatic bank signing, sending a message to the bank, and checks on
 * info, bank account number and zero balance. Every switch defaults to false, so a new instance
 * asks for no audit or check. It stores values only and has no logic linking the switches.
 */
package jedi.v7.bankserver.comm.ctrl.entity;

import jedi.v7.bankserver.comm.ctrl.TradeRule;

/**
 * 开户审核规则
 *
 */
public class BSTR_signupAudit extends TradeRule
{

	private static final long serialVersionUID = -5499422711961783200L;
	
	private boolean systemAccountSignupAudit = false; //是否需要系统审核签入

	private boolean systemAccountSignoffAudit = false; //是否需要系统审核签出

	private boolean signupAudit = false; //是否需要签入审核 false 默认不需要
	
	private boolean signoffAudit = false; //是否需要签出审核 

	private boolean bankSign = false; //自动签入银行适配器开关

	private boolean sendBank = false; //是否需要发送报文到银行
	
	private boolean needCheckInfo = false; // 自动签入需要检查的信息
	
	private boolean needCheckBankAcctNo = false; //是否从银行接口检查账号存在与否
	
	private boolean needBalanceZero = false; //检查余额
	
	
	
	public boolean isSystemAccountSignupAudit() {
		return systemAccountSignupAudit;
	}


	public void setSystemAccountSignupAudit(boolean systemAccountSignupAudit) {
		this.systemAccountSignupAudit = systemAccountSignupAudit;
	}


	public boolean isSystemAccountSignoffAudit() {
		return systemAccountSignoffAudit;
	}

	public void setSystemAccountSignoffAudit(boolean systemAccountSignoffAudit) {
		this.systemAccountSignoffAudit = systemAccountSignoffAudit;
	}
	

	/**
	 * Read separately from isSystemAccountSignupAudit; the two flags may differ and neither
	 * overrides the other here.
	 */
	public boolean isSignupAudit() {
		return signupAudit;
	}


	public void setSignupAudit(boolean signupAudit) {
		this.signupAudit = signupAudit;
	}


	public boolean isSignoffAudit() {
		return signoffAudit;
	}


	public void setSignoffAudit(boolean signoffAudit) {
		this.signoffAudit = signoffAudit;
	}
	
	public boolean isBankSign() {
		return bankSign;
	}

	public void setBankSign(boolean bankSign) {
		this.bankSign = bankSign;
	}
	
	public boolean isSendBank() {
		return sendBank;
	}


	public void setSendBank(boolean sendBank) {
		this.sendBank = sendBank;
	}


	public boolean isNeedCheckInfo() {
		return needCheckInfo;
	}


	public void setNeedCheckInfo(boolean needCheckInfo) {
		this.needCheckInfo = needCheckInfo;
	}


	/**
	 * The balance check is its own flag, independent of signoffAudit, so it can be on while the
	 * signoff audit is off.
	 */
	public boolean isNeedBalanceZero() {
		return needBalanceZero;
	}


	public void setNeedBalanceZero(boolean needBalanceZero) {
		this.needBalanceZero = needBalanceZero;
	}


	/**
	 * Independent of needCheckInfo; each check must be switched on by itself.
	 */
	public boolean isNeedCheckBankAcctNo() {
		return needCheckBankAcctNo;
	}

	public void setNeedCheckBankAcctNo(boolean needCheckBankAcctNo) {
		this.needCheckBankAcctNo = needCheckBankAcctNo;
	}


}
