package jedi.v7.bankserver.comm.reconciliation;

import java.io.Serializable;

/**
 * Whether a system account of a market is active. Only its type is used in this code.
 */
public class MTPSAActiveStatus implements Serializable
{
	private static final long serialVersionUID = 1L;
}
