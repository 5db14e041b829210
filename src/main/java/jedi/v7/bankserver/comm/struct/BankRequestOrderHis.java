package jedi.v7.bankserver.comm.struct;

import java.io.Serializable;

public class BankRequestOrderHis implements Serializable
{
	private static final long serialVersionUID = 1L;
}
