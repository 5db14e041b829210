/*
 * An empty subclass of IPFather4QT, with no state beyond the inherited fields.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG7903 extends IPFather4QT
{
	private static final long serialVersionUID = -1548800157423491890L;
}
