/*
 * Holds a signin flag, a signin day string, a timestamp and a sequence count; the flag and count
 * default to false and zero, the others to null.
 */
package jedi.v7.bankserver.comm.ipop.gateway;

import java.util.Date;

import jedi.v7.bankserver.comm.BankGWIPFather;

public class IP_BankGW6001 extends BankGWIPFather
{
	private static final long serialVersionUID = -7024028981401330291L;
	
	private boolean signin;
	private String signinDay;
	/**
	 * The Date is kept by reference, so changing it after setTime also changes what getTime
	 * returns.
	 */
	private Date time;
	private int seqCount;
	
	public boolean isSignin() {
		return signin;
	}
	public void setSignin(boolean signin) {
		this.signin = signin;
	}
	public String getSigninDay() {
		return signinDay;
	}
	public void setSigninDay(String signinDay) {
		this.signinDay = signinDay;
	}
	public Date getTime() {
		return time;
	}
	public void setTime(Date time) {
		this.time = time;
	}
	public int getSeqCount() {
		return seqCount;
	}
	public void setSeqCount(int seqCount) {
		this.seqCount = seqCount;
	}
}
