/*
 * Holds no extra fields; ip goes unchanged to the superclass constructor.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG6903 extends OPFather4QT
{
	private static final long serialVersionUID = -4099369506403337385L;

	public OP_QG6903(IPFather4QT ip)
	{
		super(ip);
	}
}
