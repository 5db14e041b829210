/*
 * Request with no payload of its own; _ID becomes QG1041.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG1041 extends IPFather4QT
{
	private static final long serialVersionUID = 3873237902438797373L;
}
