/*
 * Wraps a raw Map of reconciliation result nodes, set through setRecoResultNodeMap, next to the
 * IP_BankServ4712 passed to BankServOPFather.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import java.util.Map;

import jedi.v7.bankserver.comm.BankServOPFather;

/**
 * 获取签收用户
 */
public class OP_BankServ4712 extends BankServOPFather {

	private static final long serialVersionUID = -359385965964024666L;
	/**
	 * Raw Map; null until set, and the getter returns the stored reference.
	 */
	private Map recoResultNodeMap;

	public OP_BankServ4712(IP_BankServ4712 serv) {
		super(serv);
	}

	public Map getRecoResultNodeMap() {
		return recoResultNodeMap;
	}

	public void setRecoResultNodeMap(Map recoResultNodeMap) {
		this.recoResultNodeMap = recoResultNodeMap;
	}

}
