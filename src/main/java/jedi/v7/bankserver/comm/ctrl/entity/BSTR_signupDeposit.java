/*
 * Signup subsidy rule: an open switch, a type choosing fixed or percent (SINGLEVALUE or
 * PERCENTVALUE, the same values as BSTR_dwFee), fixed and dynamic amounts, a percent, and optional
 * minimum and maximum dynamic amounts. checkIsSignDeposit is the only logic: it decides from the
 * switch and a signin count whether a subsidy applies.
 */
package jedi.v7.bankserver.comm.ctrl.entity;

import jedi.v7.bankserver.comm.ctrl.TradeRule;

public class BSTR_signupDeposit extends TradeRule
{

	private static final long serialVersionUID = -2220989302969224753L;
	public static final int SINGLEVALUE = 1;
	public static final int PERCENTVALUE = 2;

	private boolean sign_depositOpen;

	/**
	 * Stored as an int with no check, so values other than 1 or 2 are kept as they are.
	 */
	private int sign_type = SINGLEVALUE; 

	private double sign_amount; //固定补贴

	private double sign_feeAmount; //动态补贴

	private double sign_percent;

	private boolean sign_minOpen; //是否开启最少补贴金额

	private double sign_minAmt; //最少动态补贴金额

	private boolean sign_maxOpen; //是否开启最大动态补贴金额

	private double sign_maxAmt; //最大动态补贴金额

	public boolean isSign_depositOpen() {
		return sign_depositOpen;
	}

	public void setSign_depositOpen(boolean sign_depositOpen) {
		this.sign_depositOpen = sign_depositOpen;
	}

	public int getSign_type() {
		return sign_type;
	}

	public void setSign_type(int sign_type) {
		this.sign_type = sign_type;
	}

	public double getSign_amount() {
		return sign_amount;
	}

	public void setSign_amount(double sign_amount) {
		this.sign_amount = sign_amount;
	}

	public double getSign_feeAmount() {
		return sign_feeAmount;
	}

	public void setSign_feeAmount(double sign_feeAmount) {
		this.sign_feeAmount = sign_feeAmount;
	}

	public double getSign_percent() {
		return sign_percent;
	}

	public void setSign_percent(double sign_percent) {
		this.sign_percent = sign_percent;
	}

	public boolean isSign_minOpen() {
		return sign_minOpen;
	}

	public void setSign_minOpen(boolean sign_minOpen) {
		this.sign_minOpen = sign_minOpen;
	}

	public double getSign_minAmt() {
		return sign_minAmt;
	}

	public void setSign_minAmt(double sign_minAmt) {
		this.sign_minAmt = sign_minAmt;
	}

	public boolean isSign_maxOpen() {
		return sign_maxOpen;
	}

	public void setSign_maxOpen(boolean sign_maxOpen) {
		this.sign_maxOpen = sign_maxOpen;
	}

	public double getSign_maxAmt() {
		return sign_maxAmt;
	}

	public void setSign_maxAmt(double sign_maxAmt) {
		this.sign_maxAmt = sign_maxAmt;
	}

	/**
	 * 判断是否签入补贴
	 * @param signinTimesLimit 签入次数，初始默认为1
	 * @return 规则开启且签入次数小于1时为true
	 */
	public boolean checkIsSignDeposit(int signinTimesLimit){
		// A closed rule always gives false. An open rule gives true only for counts below the
		// literal 1: count 0 gives true, 1 or 2 give false, and a negative count also gives true.
		if(isSign_depositOpen()){
			return 1 > signinTimesLimit ? true : false;
		}else{
			return false;
		}
	} 
	
}
