package jedi.v7.bankserver.comm.reconciliation;

/**
 * A commission account of a market (or VIP market), as reconciliation sees it.
 */
public class MTPCommissionAccount extends MTPAccount
{
	private static final long serialVersionUID = 1L;
}
