/*
 * Field-less response whose constructor accepts only an IP_EMBankServ8012 request.
 */
package ex02.mtp.bankserver.comm.ipop.exbank;

public class OP_EMBankServ8012 extends EMBankServOP {

    private static final long serialVersionUID = -4604671746423042099L;

    public OP_EMBankServ8012(IP_EMBankServ8012 serv) {
        super(serv);
    }

}
