/*
 * Adds nothing of its own; the IPFather4QT goes directly to the superclass constructor.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG3112 extends OPFather4QT
{
	private static final long serialVersionUID = -2975666173899542557L;

	public OP_QG3112(IPFather4QT ip)
	{
		super(ip);
	}
}
