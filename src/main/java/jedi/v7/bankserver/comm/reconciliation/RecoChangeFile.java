package jedi.v7.bankserver.comm.reconciliation;

import java.io.Serializable;

/**
 * The exported change file of a reconciliation. Only its type is used in this code.
 */
public class RecoChangeFile implements Serializable
{
	private static final long serialVersionUID = 1L;
}
