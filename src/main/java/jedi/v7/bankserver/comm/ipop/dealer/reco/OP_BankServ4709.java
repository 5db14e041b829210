/*
 * Extends BankServOPFather and keeps a raw List set by setCommissionAccountList, with the
 * constructor forwarding a BankServIPFather.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import java.util.List;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.BankServOPFather;

/**
 * 获取公司账户盈亏
 */
public class OP_BankServ4709 extends BankServOPFather {


	private static final long serialVersionUID = -6345337378128838548L;
	/**
	 * Null until set; the getter returns the stored reference.
	 */
	private List	commissionAccountList;

	public OP_BankServ4709(BankServIPFather serv) {
		super(serv);
	}

	public List getCommissionAccountList() {
		return commissionAccountList;
	}

	public void setCommissionAccountList(List commissionAccountList) {
		this.commissionAccountList = commissionAccountList;
	}
	
	
}
