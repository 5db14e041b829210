/*
 * An empty OPFather4QT subclass; the constructor only passes ip on to super.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG6901 extends OPFather4QT
{
	private static final long serialVersionUID = -2804826595543260172L;

	public OP_QG6901(IPFather4QT ip)
	{
		super(ip);
	}
}
