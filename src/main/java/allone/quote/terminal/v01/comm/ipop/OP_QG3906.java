/*
 * Adds no fields to OPFather4QT, and construction just forwards ip.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG3906 extends OPFather4QT
{
	private static final long serialVersionUID = 2582750722959749326L;

	public OP_QG3906(IPFather4QT ip)
	{
		super(ip);
	}
}
