/*
 * Reply giving the state of a binding as a plain int, which is 0 until setState is called.
 */
package jedi.v7.bankserver.comm.ipop.client;

import jedi.v7.bankserver.comm.BankServIPFather;

/**
 * The state of a binding.
 */
public class OP_BankServ1004 extends BankServClientOPFather
{
	private static final long serialVersionUID = 1L;

	private int state;

	public OP_BankServ1004(BankServIPFather father)
	{
		super(father);
	}

	public int getState()
	{
		return state;
	}

	public void setState(int state)
	{
		this.state = state;
	}
}
