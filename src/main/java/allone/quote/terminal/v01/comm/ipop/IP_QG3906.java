/*
 * Request with no payload of its own; _ID becomes QG3906.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG3906 extends IPFather4QT
{
	private static final long serialVersionUID = 3473223909629756514L;
}
