/*
 * Carries one account's data as four arrays beside its account ID: money accounts, CFD trades, CFD
 * orders and settled records. Each setter stores the array reference it is given, and each getter
 * returns that same array rather than a copy, so changing an element through either side changes
 * what this object holds. Nothing checks the arrays, and any of them is null until its setter
 * runs.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TSettled4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1011 extends InforFather {
	private static final long serialVersionUID = 1L;
	private long accountID;
	private MoneyAccount[] moneyAccountVec;
	private TTrade4CFD[] trade4CFDVec;
	private TOrders4CFD[] order4CFDVec;
	private TSettled4CFD[] settledVec;

	public long getAccountID() {
		return accountID;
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

	public TSettled4CFD[] getSettledVec() {
		return settledVec;
	}

	public void setAccountID(long accountID) {
		this.accountID = accountID;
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

	public void setSettledVec(TSettled4CFD[] settledVec) {
		this.settledVec = settledVec;
	}
}
