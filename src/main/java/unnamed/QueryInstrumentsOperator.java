/*
 * Answers an instrument query. When no instrument is named it returns all instruments; otherwise
 * it returns only the named one.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_Instrument;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG7904;
import allone.quote.terminal.v01.comm.ipop.OP_QG7904;

public class QueryInstrumentsOperator extends TransactionalHandler {
    @Override
    protected OPFather4QT doExecute(IPFather4QT iprifa4qt) {
        final IP_QG7904 ip = (IP_QG7904) iprifa4qt;
        final OP_QG7904 op = new OP_QG7904(ip);

        QT_Instrument[] instruments = null;

        try {
            InstrumentDao dao = (InstrumentDao) getService(InstrumentDao.class);
            if (ip.getInstrument() == null) {
                instruments = dao.findAll();
            } else {
                QT_Instrument ins = dao.findByInstrument(ip.getInstrument());
                // An unknown instrument is not an error: the reply still succeeds, with a null
                // instrument list instead of an empty array.
                if (ins != null) {
                    instruments = new QT_Instrument[]{ins};
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure in the lookup gives code 9001 and the exception message, and the reply
            // is returned without setSucceed(true).
            op.setErrCode("9001");
            op.setErrMessage(ex.getMessage());
            return op;
        }

        op.setSucceed(true);
        op.setInstruments(instruments);
        return op;
    }
}
