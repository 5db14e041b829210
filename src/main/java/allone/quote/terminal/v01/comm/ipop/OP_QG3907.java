/*
 * A fieldless OPFather4QT subclass built by passing ip straight to super.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG3907 extends OPFather4QT
{
	private static final long serialVersionUID = 8215641758869147350L;

	public OP_QG3907(IPFather4QT ip)
	{
		super(ip);
	}
}
