package jedi.v7.bankserver.comm.reconciliation;

/**
 * A user (owner) account of a market, as reconciliation sees it.
 */
public class MTPOwnerAccount extends MTPAccount
{
	private static final long serialVersionUID = 1L;
}
