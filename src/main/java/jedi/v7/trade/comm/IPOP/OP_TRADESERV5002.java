/*
 * Result object constructed with an IPFather, holding an int result code and an AccountBasic array
 * named selfList; the array is stored and returned as the same reference and is null until set.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.AccountBasic;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5002 extends OPFather {
	private static final long serialVersionUID = 1L;
	private int result;
	private AccountBasic[] selfList;

	public OP_TRADESERV5002(IPFather father) {
		super(father);
	}

	public int getResult() {
		return result;
	}

	public AccountBasic[] getSelfList() {
		return selfList;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setSelfList(AccountBasic[] selfList) {
		this.selfList = selfList;
	}
}
