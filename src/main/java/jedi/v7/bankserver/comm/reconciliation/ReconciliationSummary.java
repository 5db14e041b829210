package jedi.v7.bankserver.comm.reconciliation;

import java.io.Serializable;

public class ReconciliationSummary implements Serializable
{
	private static final long serialVersionUID = 1L;
}
