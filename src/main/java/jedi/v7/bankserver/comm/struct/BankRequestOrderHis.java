package jedi.v7.bankserver.comm.struct;

import java.io.Serializable;

/**
 * A finished bank request order, as the history replies list it. Only its type is used in this code.
 */
public class BankRequestOrderHis implements Serializable
{
	private static final long serialVersionUID = 1L;
}
