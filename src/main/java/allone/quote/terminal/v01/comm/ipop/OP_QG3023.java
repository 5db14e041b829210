/*
 * Holds no extra state; the given IPFather4QT goes straight to the OPFather4QT constructor.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG3023 extends OPFather4QT
{
	private static final long serialVersionUID = 5849250824693067097L;

	public OP_QG3023(IPFather4QT ip)
	{
		super(ip);
	}
}
