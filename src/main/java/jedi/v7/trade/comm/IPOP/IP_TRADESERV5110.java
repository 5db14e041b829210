/*
 * Request data holding two password strings, oldPasswordDig and newPassword; neither is checked or
 * transformed here, and each reads back exactly as it was set.
 */
package jedi.v7.trade.comm.IPOP;

public class IP_TRADESERV5110 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private String oldPasswordDig;
	private String newPassword;

	public void setOldPasswordDig(String oldPasswordDig) {
		this.oldPasswordDig = oldPasswordDig;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public String getOldPasswordDig() {
		return oldPasswordDig;
	}
}
