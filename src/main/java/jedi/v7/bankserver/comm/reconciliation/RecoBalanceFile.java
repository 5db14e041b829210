package jedi.v7.bankserver.comm.reconciliation;

import java.io.Serializable;

/**
 * The exported balance file of a reconciliation. Only its type is used in this code.
 */
public class RecoBalanceFile implements Serializable
{
	private static final long serialVersionUID = 1L;
}
