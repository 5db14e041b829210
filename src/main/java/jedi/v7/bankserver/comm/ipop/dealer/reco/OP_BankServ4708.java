/*
 * Extends BankServOPFather and holds a raw Map set by setAccountDWInfoMap, beside the
 * IP_BankServ4708 given to the constructor.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import java.util.Map;

import jedi.v7.bankserver.comm.BankServOPFather;

public class OP_BankServ4708 extends BankServOPFather {

	private static final long serialVersionUID = -2855722890592554804L;
	/**
	 * Raw Map, so keys and values come back as Object; null until set.
	 */
	private Map accountDWInfoMap;

	public OP_BankServ4708(IP_BankServ4708 serv) {
		super(serv);
	}

	public Map getAccountDWInfoMap() {
		return accountDWInfoMap;
	}

	public void setAccountDWInfoMap(Map accountDWInfoMap) {
		this.accountDWInfoMap = accountDWInfoMap;
	}

}
