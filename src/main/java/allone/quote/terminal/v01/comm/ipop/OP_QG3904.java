/*
 * An empty subclass whose only code passes ip to the OPFather4QT constructor.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG3904 extends OPFather4QT
{
	private static final long serialVersionUID = -6939443799943647074L;

	public OP_QG3904(IPFather4QT ip)
	{
		super(ip);
	}
}
