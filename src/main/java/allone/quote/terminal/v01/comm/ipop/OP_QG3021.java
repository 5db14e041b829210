/*
 * No fields of its own; the constructor forwards ip to OPFather4QT and does nothing else.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG3021 extends OPFather4QT
{
	private static final long serialVersionUID = -6592380875097541680L;

	public OP_QG3021(IPFather4QT ip)
	{
		super(ip);
	}
}
