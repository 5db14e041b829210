/*
 * Wraps one ReconciliationInfor next to the IP_BankServ4705 passed to BankServDealerOPFather;
 * getRecoInfo returns null until setRecoInfo runs.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;
import jedi.v7.bankserver.comm.reconciliation.ReconciliationInfor;

/**
 * 获取汇总数据
 */
public class OP_BankServ4705 extends BankServDealerOPFather {

	private static final long serialVersionUID = 4009998028605005027L;
	
	/**
	 * Replaced whole by each setter call.
	 */
	private ReconciliationInfor recoInfo;

	public OP_BankServ4705(IP_BankServ4705 serv) {
		super(serv);
	}

	public ReconciliationInfor getRecoInfo() {
		return recoInfo;
	}

	public void setRecoInfo(ReconciliationInfor recoInfo) {
		this.recoInfo = recoInfo;
	}

}
