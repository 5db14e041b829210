/*
 * Request with no payload of its own; _ID becomes QG1904.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG1904 extends IPFather4QT
{
	private static final long serialVersionUID = -4609228524887270587L;
}
