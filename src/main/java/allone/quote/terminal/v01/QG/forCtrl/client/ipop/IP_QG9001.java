/*
 * Subclass of IPFather4QT that carries one MarketData value through a plain getter and setter.
 */
package allone.quote.terminal.v01.QG.forCtrl.client.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

import jedi.v7.quote.common.MarketData;

public class IP_QG9001 extends IPFather4QT {

	private static final long	serialVersionUID	= 5514212801386787078L;

	/**
	 * Stays null until setData is called; the setter stores the reference as given.
	 */
	private MarketData data;
	public MarketData getData() {
		return data;
	}
	public void setData(MarketData data) {
		this.data = data;
	}
	
	
	
}
