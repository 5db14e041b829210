/*
 * Marker type with no fields beyond those inherited from BankGWIPFather.
 */
package jedi.v7.bankserver.comm.ipop.gateway;

import jedi.v7.bankserver.comm.BankGWIPFather;

public class IP_BankGW1100 extends BankGWIPFather
{
	private static final long serialVersionUID = 2380228734084019709L;
}
