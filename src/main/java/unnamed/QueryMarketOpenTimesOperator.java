/*
 * Answers a market open time query with every row the data access object returns. When reading
 * fails it replies with code 9001 and the exception message instead.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_MarketOpenTime;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG7903;
import allone.quote.terminal.v01.comm.ipop.OP_QG7903;

public class QueryMarketOpenTimesOperator extends TransactionalHandler {
    @Override
    protected OPFather4QT doExecute(IPFather4QT iprifa4qt) {
        final IP_QG7903 ip = (IP_QG7903) iprifa4qt;
        // The cast sits outside the try block, so a request of another type throws instead of
        // producing an error reply.
        final OP_QG7903 op = new OP_QG7903(ip);

        QT_MarketOpenTime[] marketOpenTimes = null;

        try {
            MarketOpenTimeDao dao = (MarketOpenTimeDao) getService(MarketOpenTimeDao.class);
            marketOpenTimes = dao.findAll();
        } catch (Exception ex) {
            ex.printStackTrace();
            op.setErrCode("9001");
            op.setErrMessage(ex.getMessage());
            return op;
        }

        op.setSucceed(true);
        op.setMarketOpenTimes(marketOpenTimes);
        return op;
    }
}
