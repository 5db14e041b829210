package jedi.v7.bankserver.comm.reconciliation;

import java.io.Serializable;

/**
 * A system account of a market, as reconciliation sees it. Only its type is used in this code.
 */
public class MTPSystemAccount implements Serializable
{
	private static final long serialVersionUID = 1L;
}
