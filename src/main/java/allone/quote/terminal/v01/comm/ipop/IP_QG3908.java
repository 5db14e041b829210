/*
 * Request with no payload of its own; _ID becomes QG3908.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG3908 extends IPFather4QT
{
	private static final long serialVersionUID = -7103467176135665468L;
}
