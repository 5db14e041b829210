/*
 * Adds nothing to OPFather4QT beyond a constructor that forwards the IPFather4QT.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG3024 extends OPFather4QT
{
	private static final long serialVersionUID = -6214430456512469924L;

	public OP_QG3024(IPFather4QT ip)
	{
		super(ip);
	}
}
