/*
 * Request with no payload of its own; _ID becomes QG3905.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG3905 extends IPFather4QT
{
	private static final long serialVersionUID = 6387240088627017786L;
}
