/*
 * Request with no payload of its own; _ID becomes QG3030.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG3030 extends IPFather4QT
{
	private static final long serialVersionUID = -1425789929839099312L;
}
