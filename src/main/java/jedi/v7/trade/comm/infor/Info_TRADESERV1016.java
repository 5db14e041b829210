/*
 * Holds two arrays of instrument names, closed and timed out, exposed only through getters that
 * return the stored arrays themselves.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV1016 extends InforFather {
	private static final long serialVersionUID = 1L;
	private String[] closedInstruments;
	private String[] timedoutInstruments;

	public String[] getClosedInstruments() {
		return closedInstruments;
	}

	public String[] getTimedoutInstruments() {
		return timedoutInstruments;
	}
}
