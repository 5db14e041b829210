/*
 * Reply for 4103 that adds no fields and accepts only an IP_BankServ4103 request.
 */
package jedi.v7.bankserver.comm.ipop.dealer;

public class OP_BankServ4103 extends BankServDealerOPFather
{
	private static final long serialVersionUID = -3545374616301267220L;

	public OP_BankServ4103(IP_BankServ4103 serv)
	{
		super(serv);
	}
}
