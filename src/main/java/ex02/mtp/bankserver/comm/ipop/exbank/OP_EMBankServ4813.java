package ex02.mtp.bankserver.comm.ipop.exbank;

/**
 * Dealer capital password exist or not from database  op
 */
public class OP_EMBankServ4813 extends EMBankServOP {
    private static final long serialVersionUID = -8576123177126438829L;

    /**
     * Defaults to false, so an unset result reads the same as "not exist".
     */
    private boolean result;

    public OP_EMBankServ4813(EMBankServIP ip) {
        super(ip);
    }

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
