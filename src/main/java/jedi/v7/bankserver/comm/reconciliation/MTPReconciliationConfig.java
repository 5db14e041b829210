package jedi.v7.bankserver.comm.reconciliation;

import java.io.Serializable;

/**
 * Settings of the reconciliation of a market. Only its type is used in this code.
 */
public class MTPReconciliationConfig implements Serializable
{
	private static final long serialVersionUID = 1L;
}
