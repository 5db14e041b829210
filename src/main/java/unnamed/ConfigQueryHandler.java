/*
 * Answers a QG1001 request with the first system configuration row from the DAO. Any exception,
 * including one from an empty result, produces an ERR_TradeFailed reply that carries the exception
 * message.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG1001;
import allone.quote.terminal.v01.comm.ipop.OP_QG1001;

public class ConfigQueryHandler extends TransactionalHandler {

  @Override
  protected OPFather4QT doExecute(IPFather4QT ip) {
    IP_QG1001 ip2 = (IP_QG1001) ip;
    OP_QG1001 op = new OP_QG1001(ip2);
    try {
      SystemConfigDao cfgDao = (SystemConfigDao) getService(SystemConfigDao.class);
      // Only element 0 is used, so an empty array throws here and is reported through the catch
      // block.
      op.setConfig(cfgDao.queryAll()[0]);
    } catch (Exception e) {
      e.printStackTrace();
      op.setErrCode("ERR_TradeFailed");
      op.setErrMessage(e.getMessage());
      return op;
    }
    op.setSucceed(true);
    return op;
  }
}
