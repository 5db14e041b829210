/*
 * Handles a QG9001 request by passing its market data to onMarketData of the gateway's source
 * frame. It answers success, or ERR_TradeFailed with the exception message if that call throws.
 */
package unnamed;

import allone.quote.terminal.v01.QG.forCtrl.client.ipop.IP_QG9001;
import allone.quote.terminal.v01.QG.forCtrl.client.ipop.OP_QG9001;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class TradeRequestHandler extends TransactionalSourceHandler {

  @Override
  protected OPFather4QT doExecute(String sourceName, IPFather4QT ip) {
    IP_QG9001 ip2 = (IP_QG9001) ip;
    OP_QG9001 op = new OP_QG9001(ip2);
    try {
      // Success means only that onMarketData returned without throwing.
      QuoteGateway2.getSourceFrame().onMarketData(ip2.getData());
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
