/*
 * Built from an IPFather4QT, it carries an array of QT_Instrument records that is filled after
 * construction.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.DB.QT_Instrument;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG7904 extends OPFather4QT
{
	private static final long serialVersionUID = 8199431996092189472L;

	/**
	 * Held by reference rather than copied, and null until setInstruments is called.
	 */
	private QT_Instrument[] instruments;

	public OP_QG7904(IPFather4QT ip)
	{
		super(ip);
	}

	public QT_Instrument[] getInstruments()
	{
		return instruments;
	}

	public void setInstruments(QT_Instrument[] instruments)
	{
		this.instruments = instruments;
	}
}
