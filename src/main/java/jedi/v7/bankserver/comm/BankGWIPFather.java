package jedi.v7.bankserver.comm;

import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * Base of every request from the bank server to a bank gateway.
 */
public class BankGWIPFather extends IPFather
{
	private static final long serialVersionUID = 1L;
}
