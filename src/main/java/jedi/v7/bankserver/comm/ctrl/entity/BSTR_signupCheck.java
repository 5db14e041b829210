/*
 * Stores two independent boolean settings for the signup-audit step; both start false, so neither
 * the local completeness check nor the user data sync is requested until one is set.
 */
package jedi.v7.bankserver.comm.ctrl.entity;

import jedi.v7.bankserver.comm.ctrl.TradeRule;

/**
 * 银行服务器在做签入审核时存在，是否勾选本地检查规则。<br>
 * 
 * 如果本地没有用户数据，则从系统将数据同步过来。
 *
 */
public class BSTR_signupCheck extends TradeRule {

	private static final long serialVersionUID = -298193940174521673L;
	
	private boolean updateUserinfo; //银行服务器的用户数据在本地不存在，是否将用户信息同步过来

	private boolean signupCheck; //在第一次签入审核时是否需要确认本地必要信息是否完整
	
	
	public boolean isUpdateUserinfo() {
		return updateUserinfo;
	}

	public void setUpdateUserinfo(boolean updateUserinfo) {
		this.updateUserinfo = updateUserinfo;
	}

	public boolean isSignupCheck() {
		return signupCheck;
	}

	public void setSignupCheck(boolean signupCheck) {
		this.signupCheck = signupCheck;
	}

	
}
