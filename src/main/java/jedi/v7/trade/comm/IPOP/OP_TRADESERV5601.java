/*
 * Result object constructed with an IPFather that exposes an int result, a MerchandiseTrade array
 * and a MoneyAccount array through getters; the arrays are returned as the very references the
 * object holds and read as null while unset.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.MerchandiseTrade;
import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5601 extends OPFather {
	private static final long serialVersionUID = 1L;
	private int result;
	private MerchandiseTrade[] merchandiseTradeVec;
	private MoneyAccount[] moneyAccountVec;

	public OP_TRADESERV5601(IPFather father) {
		super(father);
	}

	public int getResult() {
		return result;
	}

	public MerchandiseTrade[] getMerchandiseTradeVec() {
		return merchandiseTradeVec;
	}

	public MoneyAccount[] getMoneyAccountVec() {
		return moneyAccountVec;
	}
}
