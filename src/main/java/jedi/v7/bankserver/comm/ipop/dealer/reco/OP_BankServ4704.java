/*
 * Keeps a raw List set by setUserBankProfileList, beside the IP_BankServ4704 handed to
 * BankServDealerOPFather.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import java.util.List;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;

/**
 * 获取客户银行关联
 */
public class OP_BankServ4704 extends BankServDealerOPFather {

	private static final long serialVersionUID = 297601754714649047L;
	/**
	 * Null until set; the setter stores the list reference, not a copy.
	 */
	private List	userBankProfileList;

	public OP_BankServ4704(IP_BankServ4704 serv) {
		super(serv);
	}

	public List getUserBankProfileList() {
		return userBankProfileList;
	}

	public void setUserBankProfileList(List userBankProfileList) {
		this.userBankProfileList = userBankProfileList;
	}

}
