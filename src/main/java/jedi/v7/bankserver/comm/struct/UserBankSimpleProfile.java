package jedi.v7.bankserver.comm.struct;

import java.io.Serializable;

public class UserBankSimpleProfile implements Serializable
{
	private static final long serialVersionUID = 1L;
}
