/*
 * Adds no fields; its constructor forwards the IPFather4QT to OPFather4QT.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG3028 extends OPFather4QT
{
	private static final long serialVersionUID = 8721181147967092674L;

	public OP_QG3028(IPFather4QT ip)
	{
		super(ip);
	}
}
