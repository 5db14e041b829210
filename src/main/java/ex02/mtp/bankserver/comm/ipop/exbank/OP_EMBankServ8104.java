/*
 * Field-less response whose constructor accepts only an IP_EMBankServ8104 request.
 */
package ex02.mtp.bankserver.comm.ipop.exbank;

public class OP_EMBankServ8104 extends EMBankServOP {

    private static final long serialVersionUID = -721062468075821974L;

    public OP_EMBankServ8104(IP_EMBankServ8104 serv) {
        super(serv);
    }

}
