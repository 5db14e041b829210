/*
 * Field-less response whose constructor accepts only an IP_EMBankServ8014 request.
 */
package ex02.mtp.bankserver.comm.ipop.exbank;

public class OP_EMBankServ8014 extends EMBankServOP {

    private static final long serialVersionUID = -8892934063856965626L;

    public OP_EMBankServ8014(IP_EMBankServ8014 serv) {
        super(serv);
    }

}
