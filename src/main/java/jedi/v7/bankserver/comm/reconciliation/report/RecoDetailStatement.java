package jedi.v7.bankserver.comm.reconciliation.report;

import java.io.Serializable;

/**
 * A detail line of the reconciliation report. Only its type is used in this code.
 */
public class RecoDetailStatement implements Serializable
{
	private static final long serialVersionUID = 1L;
}
