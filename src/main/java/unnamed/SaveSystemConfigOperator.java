/*
 * Passes the request's system configuration to the data access object's update and reports the
 * outcome.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG6901;
import allone.quote.terminal.v01.comm.ipop.OP_QG6901;

public class SaveSystemConfigOperator extends TransactionalHandler {
    @Override
    protected OPFather4QT doExecute(IPFather4QT iprifa4qt) {
        final IP_QG6901 ip = (IP_QG6901) iprifa4qt;
        final OP_QG6901 op = new OP_QG6901(ip);

        try {
            SystemConfigDao dao = (SystemConfigDao) getService(SystemConfigDao.class);
            // Any exception from update becomes code 9001 with the exception message, and the
            // reply is returned without setSucceed(true).
            dao.update(ip.getSystemConfig());
        } catch (Exception ex) {
            ex.printStackTrace();
            op.setErrCode("9001");
            op.setErrMessage(ex.getMessage());
            return op;
        }

        op.setSucceed(true);
        return op;
    }
}
