/*
 * Request with no payload of its own; _ID becomes QG3027.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG3027 extends IPFather4QT
{
	private static final long serialVersionUID = -1337719423935130070L;
}
