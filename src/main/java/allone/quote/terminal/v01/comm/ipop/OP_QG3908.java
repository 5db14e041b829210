/*
 * No state of its own; the constructor hands the IPFather4QT to OPFather4QT.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG3908 extends OPFather4QT
{
	private static final long serialVersionUID = 8304746251449693322L;

	public OP_QG3908(IPFather4QT ip)
	{
		super(ip);
	}
}
