/*
 * Answers a system configuration query with the first row of the configuration data.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_SystemConfig;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG7901;
import allone.quote.terminal.v01.comm.ipop.OP_QG7901;

public class QuerySystemConfigOperator extends TransactionalHandler {
    @Override
    protected OPFather4QT doExecute(IPFather4QT iprifa4qt) {
        final IP_QG7901 ip = (IP_QG7901) iprifa4qt;
        final OP_QG7901 op = new OP_QG7901(ip);

        QT_SystemConfig config = null;

        try {
            SystemConfigDao dao = (SystemConfigDao) getService(SystemConfigDao.class);
            // Only the first row is used. An empty result throws ArrayIndexOutOfBoundsException
            // and a null result throws NullPointerException, and both end in the 9001 error reply.
            config = dao.queryAll()[0];
        } catch (Exception ex) {
            ex.printStackTrace();
            op.setErrCode("9001");
            op.setErrMessage(ex.getMessage());
            return op;
        }

        op.setSucceed(true);
        op.setSystemConfig(config);
        return op;
    }
}
