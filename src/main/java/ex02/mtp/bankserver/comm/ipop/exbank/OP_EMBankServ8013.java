/*
 * Field-less response whose constructor accepts only an IP_EMBankServ8013 request.
 */
package ex02.mtp.bankserver.comm.ipop.exbank;

public class OP_EMBankServ8013 extends EMBankServOP {

    private static final long serialVersionUID = -7834297132807157281L;

    public OP_EMBankServ8013(IP_EMBankServ8013 serv) {
        super(serv);
    }

}
