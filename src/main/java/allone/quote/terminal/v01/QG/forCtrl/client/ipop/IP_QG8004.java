/*
 * Request with no payload of its own; _ID becomes QG8004.
 */
package allone.quote.terminal.v01.QG.forCtrl.client.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG8004 extends IPFather4QT
{
	private static final long serialVersionUID = -3084547615784604842L;
}
