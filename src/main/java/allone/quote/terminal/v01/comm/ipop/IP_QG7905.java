/*
 * A fieldless IPFather4QT subclass, told apart from its siblings only by type.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG7905 extends IPFather4QT
{
	private static final long serialVersionUID = 1306528293805525043L;
}
