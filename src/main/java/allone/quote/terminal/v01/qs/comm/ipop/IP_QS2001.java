/*
 * An empty subclass of jedi.v7 IPFather with no fields of its own.
 */
package allone.quote.terminal.v01.qs.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_QS2001 extends IPFather
{
	private static final long serialVersionUID = 3747426879704645967L;
}
