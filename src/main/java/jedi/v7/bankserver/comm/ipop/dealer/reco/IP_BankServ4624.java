/*
 * Holds an account number, an order ID, a bank stream ID and an integer result on top of the
 * parent request, each as a mutable field. Every field keeps its Java default, 0 or null, until
 * its setter is called, so a reader cannot tell an unset value from a real zero.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;

public class IP_BankServ4624 extends BankServDealerIPFather {

	private static final long serialVersionUID = 4113517705981924497L;

	private long account;
	private long orderID;
	private String bankStreamID;
	private int result;
	
	
	public long getAccount() {
		return account;
	}
	public void setAccount(long account) {
		this.account = account;
	}
	
	public long getOrderID() {
		return orderID;
	}
	public void setOrderID(long orderID) {
		this.orderID = orderID;
	}
	
	public String getBankStreamID() {
		return bankStreamID;
	}
	public void setBankStreamID(String bankStreamID) {
		this.bankStreamID = bankStreamID;
	}
	
	public int getResult() {
		return result;
	}
	public void setResult(int result) {
		this.result = result;
	}
}
