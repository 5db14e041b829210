/*
 * Field-less response whose constructor accepts only an IP_EMBankServ8101 request.
 */
package ex02.mtp.bankserver.comm.ipop.exbank;

public class OP_EMBankServ8101 extends EMBankServOP {

    private static final long serialVersionUID = -7197468596368680135L;

    public OP_EMBankServ8101(IP_EMBankServ8101 serv) {
        super(serv);
    }

}
