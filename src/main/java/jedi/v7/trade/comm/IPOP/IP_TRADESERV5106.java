/*
 * Request data holding an operateType code, a PriceWarning to add and the GUID string of one to
 * delete; nothing here ties either field to a given code, so either may be null.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.PriceWarning;

public class IP_TRADESERV5106 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private int operateType;
	private PriceWarning toAddPW;
	private String toDeletePWGUID;

	public void setOperateType(int operateType) {
		this.operateType = operateType;
	}

	public void setToAddPW(PriceWarning toAddPW) {
		this.toAddPW = toAddPW;
	}

	public void setToDeletePWGUID(String toDeletePWGUID) {
		this.toDeletePWGUID = toDeletePWGUID;
	}

	public int getOperateType() {
		return operateType;
	}

	public PriceWarning getToAddPW() {
		return toAddPW;
	}

	public String getToDeletePWGUID() {
		return toDeletePWGUID;
	}
}
