/*
 * A fieldless subclass whose constructor forwards the IPFather4QT to OPFather4QT.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG6904 extends OPFather4QT
{
	private static final long serialVersionUID = -9169088666890910963L;

	public OP_QG6904(IPFather4QT ip)
	{
		super(ip);
	}
}
