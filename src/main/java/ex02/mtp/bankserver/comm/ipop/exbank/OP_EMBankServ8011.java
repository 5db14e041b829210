/*
 * Field-less response whose constructor accepts only an IP_EMBankServ8011 request.
 */
package ex02.mtp.bankserver.comm.ipop.exbank;

public class OP_EMBankServ8011 extends EMBankServOP {

    private static final long serialVersionUID = 4580384786018112189L;

    public OP_EMBankServ8011(IP_EMBankServ8011 serv) {
        super(serv);
    }

}
