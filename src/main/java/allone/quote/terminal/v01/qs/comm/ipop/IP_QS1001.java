/*
 * A fieldless subclass of jedi.v7 IPFather, told apart only by its type.
 */
package allone.quote.terminal.v01.qs.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_QS1001 extends IPFather
{
	private static final long serialVersionUID = 928455802297724874L;
}
