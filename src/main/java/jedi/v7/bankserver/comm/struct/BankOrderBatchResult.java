package jedi.v7.bankserver.comm.struct;

import java.io.Serializable;

/**
 * The result of a batch of bank orders. Only its type is used in this code.
 */
public class BankOrderBatchResult implements Serializable
{
	private static final long serialVersionUID = 1L;
}
