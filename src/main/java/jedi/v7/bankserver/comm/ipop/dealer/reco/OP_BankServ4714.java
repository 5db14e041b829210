/*
 * Holds a raw Map of result nodes like OP_BankServ4712, but its constructor accepts any
 * BankServIPFather before forwarding it to BankServOPFather.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import java.util.Map;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.BankServOPFather;

/**
 * 获取签收用户
 */
public class OP_BankServ4714 extends BankServOPFather {

	private static final long serialVersionUID = -8227527049753250203L;
	/**
	 * Null until setRecoResultNodeMap; no copy is made.
	 */
	private Map recoResultNodeMap;

	public OP_BankServ4714(BankServIPFather serv) {
		super(serv);
	}

	public Map getRecoResultNodeMap() {
		return recoResultNodeMap;
	}

	public void setRecoResultNodeMap(Map recoResultNodeMap) {
		this.recoResultNodeMap = recoResultNodeMap;
	}

}
