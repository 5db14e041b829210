package jedi.v7.bankserver.comm.reconciliation;

import java.io.Serializable;

/**
 * Profile of a system account of a market. Only its type is used in this code.
 */
public class MTPSAProfile implements Serializable
{
	private static final long serialVersionUID = 1L;
}
