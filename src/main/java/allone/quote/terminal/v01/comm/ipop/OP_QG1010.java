/*
 * Built from an IPFather4QT, it carries an array of QT_Instrument records in dataVec, filled after
 * construction.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.DB.QT_Instrument;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG1010 extends OPFather4QT
{
	private static final long serialVersionUID = -5647440351217034139L;

	/**
	 * Despite the name, this is a plain array held by reference, and it stays null until
	 * setDataVec is called.
	 */
	private QT_Instrument[] dataVec;

	public OP_QG1010(IPFather4QT ip)
	{
		super(ip);
	}

	public QT_Instrument[] getDataVec()
	{
		return dataVec;
	}

	public void setDataVec(QT_Instrument[] dataVec)
	{
		this.dataVec = dataVec;
	}
}
