package jedi.v7.bankserver.comm.struct;

import java.io.Serializable;

/**
 * A former state of a user's bank profile, as the history replies list it. Only its type is used in this code.
 */
public class UserBankProfileHis implements Serializable
{
	private static final long serialVersionUID = 1L;
}
