/*
 * Carries nothing beyond OPFather4QT; the constructor hands ip to super.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG3902 extends OPFather4QT
{
	private static final long serialVersionUID = -1176064048395978408L;

	public OP_QG3902(IPFather4QT ip)
	{
		super(ip);
	}
}
