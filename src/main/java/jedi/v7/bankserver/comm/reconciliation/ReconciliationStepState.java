package jedi.v7.bankserver.comm.reconciliation;

import java.io.Serializable;

/**
 * The state of a step of a reconciliation run. Only its type is used in this code.
 */
public class ReconciliationStepState implements Serializable
{
	private static final long serialVersionUID = 1L;
}
