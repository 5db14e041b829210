/*
 * Adds nothing to OPFather4QT; the constructor only hands the IPFather4QT to the superclass.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG3002 extends OPFather4QT
{
	private static final long serialVersionUID = 2680727577858527986L;

	public OP_QG3002(IPFather4QT ip)
	{
		super(ip);
	}
}
