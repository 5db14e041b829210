/*
 * An empty OPFather4QT subclass whose constructor just passes ip through to the superclass.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG3022 extends OPFather4QT
{
	private static final long serialVersionUID = -5026813247383053426L;

	public OP_QG3022(IPFather4QT ip)
	{
		super(ip);
	}
}
