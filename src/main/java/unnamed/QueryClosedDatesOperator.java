/*
 * Answers a closed-dates query by reading every closed date through the data access object that
 * the handler base supplies.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_ClosedDate;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG7902;
import allone.quote.terminal.v01.comm.ipop.OP_QG7902;

public class QueryClosedDatesOperator extends TransactionalHandler {
    @Override
    protected OPFather4QT doExecute(IPFather4QT iprifa4qt) {
        // A request of another type fails this cast before the try block, so it is not turned into
        // an error reply.
        final IP_QG7902 ip = (IP_QG7902) iprifa4qt;
        final OP_QG7902 op = new OP_QG7902(ip);

        QT_ClosedDate[] dates = null;

        try {
            ClosedDateDao dao = (ClosedDateDao) getService(ClosedDateDao.class);
            dates = dao.findAll();
        } catch (Exception ex) {
            ex.printStackTrace();
            // On failure the reply carries code 9001 and the exception message and is returned
            // without setSucceed(true).
            op.setErrCode("9001");
            op.setErrMessage(ex.getMessage());
            return op;
        }

        op.setSucceed(true);
        op.setClosedDates(dates);
        return op;
    }
}
