/*
 * Response with no fields of its own, constructed only from an IP_EMBankServ8003 request.
 */
package ex02.mtp.bankserver.comm.ipop.exbank;

/**
 * get dealer bank profile
 */
public class OP_EMBankServ8003 extends EMBankServOP {
    private static final long serialVersionUID = -7925088221089004902L;

    public OP_EMBankServ8003(IP_EMBankServ8003 serv) {
        super(serv);
    }

}
