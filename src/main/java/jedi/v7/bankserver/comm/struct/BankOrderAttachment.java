package jedi.v7.bankserver.comm.struct;

import java.io.Serializable;

/**
 * Extra data a bank order carries to and from the bank gateway. Only its type is used in this code.
 */
public class BankOrderAttachment implements Serializable
{
	private static final long serialVersionUID = 1L;
}
