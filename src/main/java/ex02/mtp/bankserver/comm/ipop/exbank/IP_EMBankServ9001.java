package ex02.mtp.bankserver.comm.ipop.exbank;

/**
 * Request for the accounts' equity, commission, deposit and withdraw amounts answered by OP_EMBankServ9001.
 */
public class IP_EMBankServ9001 extends EMBankServIP
{
	private static final long serialVersionUID = 1L;
}
