package ex02.mtp.bankserver.comm.ipop.exbank;

/**
 * Exchange request answered by OP_EMBankServ8011.
 */
public class IP_EMBankServ8011 extends EMBankServIP
{
	private static final long serialVersionUID = 1L;
}
