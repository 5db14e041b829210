/*
 * Subclass of IPFather4QT that adds no state; only its class and serialVersionUID distinguish it.
 */
package allone.quote.terminal.v01.QG.forCtrl.client.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG8003 extends IPFather4QT {

	private static final long	serialVersionUID	= -6213539804603473620L;

}
