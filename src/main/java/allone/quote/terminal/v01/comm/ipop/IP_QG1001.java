/*
 * Request with no payload of its own; its _ID becomes QG1001.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG1001 extends IPFather4QT
{
	private static final long serialVersionUID = -4595519428608668623L;
}
