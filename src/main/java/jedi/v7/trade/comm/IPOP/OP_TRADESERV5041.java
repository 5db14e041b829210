/*
 * Result object constructed with an IPFather and holding three arrays, of MoneyAccount, TTrade4CFD
 * and TOrders4CFD entries. Info_TRADESERV1010 uses the same three element types under the same
 * accessor names, so these arrays can be passed between the two directly. Each array is stored and
 * returned by reference and is null until set.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5041 extends OPFather {
	private static final long serialVersionUID = 1L;
	private MoneyAccount[] moneyAccountVec;
	private TTrade4CFD[] trade4CFDVec;
	private TOrders4CFD[] order4CFDVec;

	public OP_TRADESERV5041(IPFather father) {
		super(father);
	}

	public MoneyAccount[] getMoneyAccountVec() {
		return moneyAccountVec;
	}

	public TTrade4CFD[] getTrade4CFDVec() {
		return trade4CFDVec;
	}

	public TOrders4CFD[] getOrder4CFDVec() {
		return order4CFDVec;
	}

	public void setMoneyAccountVec(MoneyAccount[] moneyAccountVec) {
		this.moneyAccountVec = moneyAccountVec;
	}

	public void setTrade4CFDVec(TTrade4CFD[] trade4CFDVec) {
		this.trade4CFDVec = trade4CFDVec;
	}

	public void setOrder4CFDVec(TOrders4CFD[] order4CFDVec) {
		this.order4CFDVec = order4CFDVec;
	}
}
