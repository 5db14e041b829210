/*
 * First-signup subsidy rule with the same shape as BSTR_signupDeposit, using first_-prefixed
 * fields, plus an int fist_times that sets the count threshold. checkIsFirstDeposit returns true
 * only when the switch is open and fist_times exceeds the given count, so the number of subsidised
 * signins is set per rule instead of being fixed at 1.
 */
package jedi.v7.bankserver.comm.ctrl.entity;

import jedi.v7.bankserver.comm.ctrl.TradeRule;

/**
 * 首次签入开户补贴
 * 
 * 
 *
 */
public class BSTR_signupFirstDeposit extends TradeRule
{

	private static final long serialVersionUID = -2220989302969224753L;
	public static final int SINGLEVALUE = 1;
	public static final int PERCENTVALUE = 2;

	private boolean first_depositOpen;

	private int first_type = SINGLEVALUE; 
	
	/**
	 * Defaults to 0, and with 0 no count of 0 or more passes the check below, so a positive value
	 * is needed before any subsidy is granted.
	 */
	private int fist_times; //首次签入默认0

	private double first_amount; //固定补贴

	private double first_feeAmount; //动态补贴

	private double first_percent;

	private boolean first_minOpen; //是否开启最少补贴金额

	private double first_minAmt; //最少动态补贴金额

	private boolean first_maxOpen; //是否开启最大动态补贴金额

	private double first_maxAmt; //最大动态补贴金额

	public boolean isFirst_depositOpen() {
		return first_depositOpen;
	}

	public void setFirst_depositOpen(boolean first_depositOpen) {
		this.first_depositOpen = first_depositOpen;
	}

	public int getFirst_type() {
		return first_type;
	}

	public void setFirst_type(int first_type) {
		this.first_type = first_type;
	}

	public int getFist_times() {
		return fist_times;
	}

	public void setFist_times(int fist_times) {
		this.fist_times = fist_times;
	}

	public double getFirst_amount() {
		return first_amount;
	}

	public void setFirst_amount(double first_amount) {
		this.first_amount = first_amount;
	}

	public double getFirst_feeAmount() {
		return first_feeAmount;
	}

	public void setFirst_feeAmount(double first_feeAmount) {
		this.first_feeAmount = first_feeAmount;
	}

	public double getFirst_percent() {
		return first_percent;
	}

	public void setFirst_percent(double first_percent) {
		this.first_percent = first_percent;
	}

	public boolean isFirst_minOpen() {
		return first_minOpen;
	}

	public void setFirst_minOpen(boolean first_minOpen) {
		this.first_minOpen = first_minOpen;
	}

	public double getFirst_minAmt() {
		return first_minAmt;
	}

	public void setFirst_minAmt(double first_minAmt) {
		this.first_minAmt = first_minAmt;
	}

	public boolean isFirst_maxOpen() {
		return first_maxOpen;
	}

	public void setFirst_maxOpen(boolean first_maxOpen) {
		this.first_maxOpen = first_maxOpen;
	}

	public double getFirst_maxAmt() {
		return first_maxAmt;
	}

	public void setFirst_maxAmt(double first_maxAmt) {
		this.first_maxAmt = first_maxAmt;
	}

	/**
	 * 判断是否签入补贴
	 * @param isSign 是否已签入即开户（未参与判断）
	 * @param signinTimesLimit 签入次数，初始默认为0
	 * @return 规则开启且签入次数小于设定次数时为true
	 */
	public boolean checkIsFirstDeposit(boolean isSign,int signinTimesLimit){
		if(isFirst_depositOpen()){
			// Strict comparison: with fist_times 1, count 0 gives true and count 1 gives false;
			// with fist_times 3, counts 0 to 2 give true and 3 gives false.
			return ( getFist_times() > signinTimesLimit ) ? true : false;
		}else{
			return false;
		}
	}

	
}
