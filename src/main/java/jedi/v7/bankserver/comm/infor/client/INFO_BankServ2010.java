package jedi.v7.bankserver.comm.infor.client;

import jedi.v7.bankserver.comm.BankServInforFather;

/**
 * Tells the client that a deposit or withdrawal is complete; the message is shown to the user.
 */
public class INFO_BankServ2010 extends BankServInforFather
{
	private static final long serialVersionUID = 1L;

	private String message;

	public INFO_BankServ2010()
	{
		super();
		setToClient();
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}
}
