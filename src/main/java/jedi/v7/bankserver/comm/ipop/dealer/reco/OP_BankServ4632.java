/*
 * Wraps a single ReconciliationSummary next to the dealer forwarded to BankServDealerOPFather;
 * getSummary returns null until setSummary has run.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;
import jedi.v7.bankserver.comm.reconciliation.ReconciliationSummary;

/**
 * 获取汇总结果
 */
public class OP_BankServ4632 extends BankServDealerOPFather {

	private static final long serialVersionUID = 3206481935735302594L;
	/**
	 * Only setSummary assigns this, and the getter returns the same reference that was stored, not
	 * a copy.
	 */
	private ReconciliationSummary	summary;

	public OP_BankServ4632(BankServDealerIPFather dealer) {
		super(dealer);
	}

	public ReconciliationSummary getSummary() {
		return summary;
	}

	public void setSummary(ReconciliationSummary summary) {
		this.summary = summary;
	}

}
