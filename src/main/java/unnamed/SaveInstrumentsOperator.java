/*
 * Passes all of the request's instruments to the data access object's insertOrUpdateAll in a
 * single call.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG6904;
import allone.quote.terminal.v01.comm.ipop.OP_QG6904;

public class SaveInstrumentsOperator extends TransactionalHandler {
    @Override
    protected OPFather4QT doExecute(IPFather4QT iprifa4qt) {
        final IP_QG6904 ip = (IP_QG6904) iprifa4qt;
        final OP_QG6904 op = new OP_QG6904(ip);

        try {
            InstrumentDao dao = (InstrumentDao) getService(InstrumentDao.class);
            dao.insertOrUpdateAll(ip.getInstruments());
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failure gives code 9001 and the exception message and returns without
            // setSucceed(true). On success the reply carries no data.
            op.setErrCode("9001");
            op.setErrMessage(ex.getMessage());
            return op;
        }

        op.setSucceed(true);
        return op;
    }
}
