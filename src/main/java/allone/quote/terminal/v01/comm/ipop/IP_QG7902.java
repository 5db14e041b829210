/*
 * Adds no fields of its own; an instance carries only what IPFather4QT holds.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG7902 extends IPFather4QT
{
	private static final long serialVersionUID = 3746371377105542020L;
}
