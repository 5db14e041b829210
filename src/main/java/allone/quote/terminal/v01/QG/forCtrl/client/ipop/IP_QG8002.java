/*
 * Subclass of IPFather4QT that adds no state; only its class and serialVersionUID distinguish it.
 */
package allone.quote.terminal.v01.QG.forCtrl.client.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG8002 extends IPFather4QT {

	private static final long	serialVersionUID	= -7299331666070088071L;

}
