/*
 * Request with no payload of its own; _ID becomes QG1905.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG1905 extends IPFather4QT
{
	private static final long serialVersionUID = 7224872906993755541L;
}
