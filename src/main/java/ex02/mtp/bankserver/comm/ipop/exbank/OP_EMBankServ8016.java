/*
 * Field-less response whose constructor accepts only an IP_EMBankServ8016 request.
 */
package ex02.mtp.bankserver.comm.ipop.exbank;

public class OP_EMBankServ8016 extends EMBankServOP {

    private static final long serialVersionUID = 9047972198861584704L;

    public OP_EMBankServ8016(IP_EMBankServ8016 serv) {
        super(serv);
    }


}
