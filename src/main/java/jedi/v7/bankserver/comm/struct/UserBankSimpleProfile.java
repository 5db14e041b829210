package jedi.v7.bankserver.comm.struct;

import java.io.Serializable;

/**
 * A short form of a user's bank profile, as the dealer replies list it. Only its type is used in this code.
 */
public class UserBankSimpleProfile implements Serializable
{
	private static final long serialVersionUID = 1L;
}
