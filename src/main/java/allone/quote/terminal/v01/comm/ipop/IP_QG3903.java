/*
 * Request with no payload of its own; _ID becomes QG3903.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG3903 extends IPFather4QT
{
	private static final long serialVersionUID = 9208347381070264431L;
}
