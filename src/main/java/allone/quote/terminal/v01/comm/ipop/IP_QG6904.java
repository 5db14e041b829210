/*
 * Carries an array of QT_Instrument records inside an IPFather4QT message, through one getter and
 * one setter.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.DB.QT_Instrument;
import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG6904 extends IPFather4QT
{
	private static final long serialVersionUID = 954831964657863256L;

	/**
	 * The caller's array is kept by reference, so later edits to it show through getInstruments.
	 */
	private QT_Instrument[] instruments;

	public QT_Instrument[] getInstruments()
	{
		return instruments;
	}

	public void setInstruments(QT_Instrument[] instruments)
	{
		this.instruments = instruments;
	}
}
