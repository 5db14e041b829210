/*
 * Holds up to three independent results, a change file, a balance file and a commission file,
 * beside the dealer passed to BankServDealerOPFather. Each has its own getter and setter, so any
 * subset may be filled; the ones never set read back as null.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;
import jedi.v7.bankserver.comm.reconciliation.RecoBalanceFile;
import jedi.v7.bankserver.comm.reconciliation.RecoChangeFile;
import jedi.v7.bankserver.comm.reconciliation.RecoCommissionFile;

/**
 * 获取导出结果文本内容
 */
public class OP_BankServ4633 extends BankServDealerOPFather {

	private static final long serialVersionUID = -3475640456227778715L;
	/**
	 * Set independently of the other two fields; null until setChangeFile is called.
	 */
	private RecoChangeFile		changeFile;
	/**
	 * Unrelated to changeFile in this class; reads null until setBalanceFile runs.
	 */
	private RecoBalanceFile		balanceFile;
	/**
	 * Null until setCommissionFile; replaced whole on each call.
	 */
	private RecoCommissionFile	commissionFile;

	public OP_BankServ4633(BankServDealerIPFather dealer) {
		super(dealer);
	}

	public RecoChangeFile getChangeFile() {
		return changeFile;
	}

	public void setChangeFile(RecoChangeFile changeFile) {
		this.changeFile = changeFile;
	}

	public RecoBalanceFile getBalanceFile() {
		return balanceFile;
	}

	public void setBalanceFile(RecoBalanceFile balanceFile) {
		this.balanceFile = balanceFile;
	}

	public RecoCommissionFile getCommissionFile() {
		return commissionFile;
	}

	public void setCommissionFile(RecoCommissionFile commissionFile) {
		this.commissionFile = commissionFile;
	}

}
