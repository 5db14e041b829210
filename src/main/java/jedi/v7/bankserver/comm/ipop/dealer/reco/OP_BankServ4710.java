/*
 * Extends BankServOPFather and holds a raw List set by setOwnerAccountList, beside the
 * IP_BankServ4710 passed to the constructor.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import java.util.List;

import jedi.v7.bankserver.comm.BankServOPFather;

public class OP_BankServ4710 extends BankServOPFather {

	private static final long serialVersionUID = 8661351943466708129L;
	/**
	 * Raw List; null until set.
	 */
	private List	ownerAccountList;

	public OP_BankServ4710(IP_BankServ4710 serv) {
		super(serv);
	}

	public List getOwnerAccountList() {
		return ownerAccountList;
	}

	public void setOwnerAccountList(List ownerAccountList) {
		this.ownerAccountList = ownerAccountList;
	}

}
