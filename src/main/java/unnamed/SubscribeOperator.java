/*
 * Turns a named quote source on or off in the gateway's source frame, as the request asks.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3911;
import allone.quote.terminal.v01.comm.ipop.OP_QG3911;

/**
 * 订阅数据请求处理
 */
public class SubscribeOperator extends TransactionalHandler {
    @Override
    protected OPFather4QT doExecute(IPFather4QT iprifa4qt) {
        final IP_QG3911 ip = (IP_QG3911) iprifa4qt;
        final OP_QG3911 op = new OP_QG3911(ip);
        try {
            QuoteGateway2.getSourceFrame().setSourceActive(ip.getSourceName(), ip.isActive());
            op.setSucceed(true);
        } catch (Exception ex) {
            // Unlike the query and save handlers, a failure here goes to the error log, uses code
            // ERR_Unknown and sets the succeed flag to false explicitly.
            LogFacade.logError(ex);
            op.setSucceed(false);
            op.setErrCode("ERR_Unknown");
            op.setErrMessage(ex.getMessage());
        }
        return op;
    }
}
