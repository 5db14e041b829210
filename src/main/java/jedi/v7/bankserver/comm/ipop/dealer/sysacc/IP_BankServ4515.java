/*
 * Adds an all flag and a long account number to the inherited user-type set; each stays false or
 * zero until its setter is called.
 */
package jedi.v7.bankserver.comm.ipop.dealer.sysacc;

public class IP_BankServ4515 extends BankServDealerIP_AccFilter
{
	private static final long serialVersionUID = -9188742703091496449L;

	private boolean all;
	private long account;
	
	public boolean isAll() {
		return all;
	}
	public void setAll(boolean all) {
		this.all = all;
	}
	public long getAccount() {
		return account;
	}
	public void setAccount(long account) {
		this.account = account;
	}
}
