package jedi.v7.bankserver.comm.reconciliation;

import java.io.Serializable;

/**
 * The reconciliation result file of a bank. Only its type is used in this code.
 */
public class BankRecoResultFile implements Serializable
{
	private static final long serialVersionUID = 1L;
}
