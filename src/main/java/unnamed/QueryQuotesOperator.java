/*
 * Answers a quote query with all the quote data the data access object selects. A failure gives a
 * reply with code 9001 and the exception message, without setSucceed(true).
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG7905;
import allone.quote.terminal.v01.comm.ipop.OP_QG7905;

import jedi.v7.quote.common.QuoteData;

public class QueryQuotesOperator extends TransactionalHandler {
    @Override
    protected OPFather4QT doExecute(IPFather4QT iprifa4qt) {
        final IP_QG7905 ip = (IP_QG7905) iprifa4qt;
        final OP_QG7905 op = new OP_QG7905(ip);

        QuoteData[] datas = null;
        try {
            QuoteDataDao dao = (QuoteDataDao) getService(QuoteDataDao.class);
            // The whole set is returned at once; none of the request's own fields are used to
            // filter it.
            datas = dao.selectAll();
        } catch (Exception ex) {
            ex.printStackTrace();
            op.setErrCode("9001");
            op.setErrMessage(ex.getMessage());
            return op;
        }

        op.setSucceed(true);
        op.setQuoteVec(datas);
        return op;
    }
}
