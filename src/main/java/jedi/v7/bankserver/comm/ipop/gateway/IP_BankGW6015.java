/*
 * Adds no fields of its own to BankGWIPFather; all its content is inherited.
 */
package jedi.v7.bankserver.comm.ipop.gateway;

import jedi.v7.bankserver.comm.BankGWIPFather;

public class IP_BankGW6015 extends BankGWIPFather
{
	private static final long serialVersionUID = 3047896723976343739L;
	
}
