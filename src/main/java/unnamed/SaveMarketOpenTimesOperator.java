/*
 * Writes the market open times carried by the request as one batch through the data access
 * object's insertBatch.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG6903;
import allone.quote.terminal.v01.comm.ipop.OP_QG6903;

public class SaveMarketOpenTimesOperator extends TransactionalHandler {
    @Override
    protected OPFather4QT doExecute(IPFather4QT iprifa4qt) {
        final IP_QG6903 ip = (IP_QG6903) iprifa4qt;
        final OP_QG6903 op = new OP_QG6903(ip);

        try {
            MarketOpenTimeDao dao = (MarketOpenTimeDao) getService(MarketOpenTimeDao.class);
            dao.insertBatch(ip.getMarketOpenTimes());
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failure in the batch is reported as code 9001 with the exception message, and the
            // reply is returned without setSucceed(true).
            op.setErrCode("9001");
            op.setErrMessage(ex.getMessage());
            return op;
        }

        op.setSucceed(true);
        return op;
    }
}
