package jedi.v7.bankserver.comm.reconciliation;

import java.io.Serializable;

/**
 * Information about a reconciliation run. Only its type is used in this code.
 */
public class ReconciliationInfor implements Serializable
{
	private static final long serialVersionUID = 1L;
}
