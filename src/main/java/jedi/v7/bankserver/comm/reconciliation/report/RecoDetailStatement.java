package jedi.v7.bankserver.comm.reconciliation.report;

import java.io.Serializable;

public class RecoDetailStatement implements Serializable
{
	private static final long serialVersionUID = 1L;
}
