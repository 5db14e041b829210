/*
 * Wraps one BankRecoResultFile beside the dealer forwarded to BankServDealerOPFather; the file is
 * null until setResultFile stores it.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;
import jedi.v7.bankserver.comm.reconciliation.BankRecoResultFile;

/**
 * 获取导出结果文件内容
 */
public class OP_BankServ4634 extends BankServDealerOPFather {

	private static final long serialVersionUID = -3527813965303555610L;
	/**
	 * The setter keeps the caller's object reference, so changes made to it afterwards show
	 * through getResultFile.
	 */
	private BankRecoResultFile	resultFile;

	public OP_BankServ4634(BankServDealerIPFather dealer) {
		super(dealer);
	}

	public BankRecoResultFile getResultFile() {
		return resultFile;
	}

	public void setResultFile(BankRecoResultFile resultFile) {
		this.resultFile = resultFile;
	}

}
