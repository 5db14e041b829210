/*
 * Carries three RecoDetailStatement arrays, for user, owner and comm statements, alongside the
 * dealer passed to BankServDealerOPFather. Each array is set and read on its own, and the getters
 * return the stored array itself, so a caller who edits an element changes what every later getter
 * call sees.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;
import jedi.v7.bankserver.comm.reconciliation.report.RecoDetailStatement;

/**
 * 获取对账结果明细
 */
public class OP_BankServ4701 extends BankServDealerOPFather {

	private static final long serialVersionUID = -5091934567849385531L;
	/**
	 * Null until setUserStmts; an empty array and null are kept as distinct values.
	 */
	private RecoDetailStatement[]	userStmts;
	/**
	 * Set independently of userStmts and commStmts.
	 */
	private RecoDetailStatement[]	ownerStmts;
	/**
	 * Same handling as the two arrays above; no length is enforced.
	 */
	private RecoDetailStatement[]	commStmts;

	public OP_BankServ4701(BankServDealerIPFather dealer) {
		super(dealer);
	}

	public RecoDetailStatement[] getUserStmts() {
		return userStmts;
	}

	public void setUserStmts(RecoDetailStatement[] userStmts) {
		this.userStmts = userStmts;
	}

	public RecoDetailStatement[] getOwnerStmts() {
		return ownerStmts;
	}

	public void setOwnerStmts(RecoDetailStatement[] ownerStmts) {
		this.ownerStmts = ownerStmts;
	}

	public RecoDetailStatement[] getCommStmts() {
		return commStmts;
	}

	public void setCommStmts(RecoDetailStatement[] commStmts) {
		this.commStmts = commStmts;
	}

}
