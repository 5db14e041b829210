/*
 * Request with no payload of its own; _ID becomes QG3907.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG3907 extends IPFather4QT
{
	private static final long serialVersionUID = 9020607770290264346L;
}
