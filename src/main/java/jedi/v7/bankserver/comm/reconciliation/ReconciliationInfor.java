package jedi.v7.bankserver.comm.reconciliation;

import java.io.Serializable;

public class ReconciliationInfor implements Serializable
{
	private static final long serialVersionUID = 1L;
}
