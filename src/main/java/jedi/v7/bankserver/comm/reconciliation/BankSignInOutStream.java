package jedi.v7.bankserver.comm.reconciliation;

import java.io.Serializable;

/**
 * A sign-in or sign-out of the bank server at a bank. Only its type is used in this code.
 */
public class BankSignInOutStream implements Serializable
{
	private static final long serialVersionUID = 1L;
}
