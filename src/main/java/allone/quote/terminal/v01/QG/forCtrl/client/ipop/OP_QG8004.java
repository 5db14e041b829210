/*
 * Subclass of OPFather4QT that is built from an IPFather4QT and holds an array of QT_Instrument.
 * The getter returns the stored array reference itself, so changes to its elements are visible
 * here.
 */
package allone.quote.terminal.v01.QG.forCtrl.client.ipop;

import allone.quote.terminal.v01.comm.DB.QT_Instrument;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG8004 extends OPFather4QT {

	private static final long	serialVersionUID	= 2819417077375737968L;

	private QT_Instrument[]		instruments;

	public OP_QG8004(IPFather4QT _ip) {
		super(_ip);
	}

	public QT_Instrument[] getInstruments() {
		return instruments;
	}

	public void setInstruments(QT_Instrument[] instruments) {
		this.instruments = instruments;
	}

}
