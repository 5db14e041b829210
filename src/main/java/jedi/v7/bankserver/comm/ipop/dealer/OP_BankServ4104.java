/*
 * Reply for 4104 that adds no fields and accepts only an IP_BankServ4104 request.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

public class OP_BankServ4104 extends BankServDealerOPFather
{
	private static final long serialVersionUID = 916427256798418229L;

	public OP_BankServ4104(IP_BankServ4104 serv)
	{
		super(serv);
	}
}
