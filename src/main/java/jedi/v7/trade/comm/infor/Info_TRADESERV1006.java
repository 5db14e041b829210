/*
 * Information object extending InforFather that carries a tradeDay string, kept as text and never
 * parsed here, and an int closeState code.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1006 extends InforFather {
	private static final long serialVersionUID = 1L;
	private String tradeDay;
	private int closeState;

	public String getTradeDay() {
		return tradeDay;
	}

	public int getCloseState() {
		return closeState;
	}

	public void setTradeDay(String tradeDay) {
		this.tradeDay = tradeDay;
	}

	public void setCloseState(int closeState) {
		this.closeState = closeState;
	}
}
