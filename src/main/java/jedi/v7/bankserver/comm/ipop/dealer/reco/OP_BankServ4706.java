/*
 * Extends BankServOPFather, not the dealer superclass, and holds a raw List of account statements.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import java.util.List;

import jedi.v7.bankserver.comm.BankServOPFather;

public class OP_BankServ4706 extends BankServOPFather {

	private static final long serialVersionUID = 5201833006638461118L;
	private List	accountStmtList;

	/**
	 * Takes an IP_BankServ4706 and forwards it to BankServOPFather.
	 */
	public OP_BankServ4706(IP_BankServ4706 serv) {
		super(serv);
	}

	public List getAccountStmtList() {
		return accountStmtList;
	}

	public void setAccountStmtList(List accountStmtList) {
		this.accountStmtList = accountStmtList;
	}
	
	
}
