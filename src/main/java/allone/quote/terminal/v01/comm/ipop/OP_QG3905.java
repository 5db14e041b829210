/*
 * Holds only inherited state; its constructor forwards the IPFather4QT to super.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG3905 extends OPFather4QT
{
	private static final long serialVersionUID = -5524969612859239854L;

	public OP_QG3905(IPFather4QT ip)
	{
		super(ip);
	}
}
