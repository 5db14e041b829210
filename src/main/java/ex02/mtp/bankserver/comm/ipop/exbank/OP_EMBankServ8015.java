/*
 * Field-less response whose constructor accepts only an IP_EMBankServ8015 request.
 */
package ex02.mtp.bankserver.comm.ipop.exbank;

public class OP_EMBankServ8015 extends EMBankServOP {

    private static final long serialVersionUID = -7834400096797975432L;

    public OP_EMBankServ8015(IP_EMBankServ8015 serv) {
        super(serv);
    }

}
