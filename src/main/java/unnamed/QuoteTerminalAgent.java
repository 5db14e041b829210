/*
 * Connects to the quote terminal using the gateway's server configuration and answers the requests
 * that arrive over that link. It also pushes notifications and data out to the configured
 * destinations. Incoming dealer requests go to the trade manager, and other quote terminal
 * requests go to the gateway's trade handler. Pushed messages that arrive are ignored.
 */
package unnamed;

import allone.CADTS.proxy.exception.CADTSException;
import allone.quote.terminal.v01.QG.config.ServerConfig;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.InforFather4QT;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;

public class QuoteTerminalAgent extends QuoteHandler {
    private EmptyStatusListener statusListener = new EmptyStatusListener();

    public boolean init() {
        final ServerConfig config = QuoteGateway2.getConfig();
        connect(config.getCadtsIp(), config.getCadtsCmdPort(), config.getCadtsDataPort(), config.getCadtsServName(),  // 报价终端模块的cadts服务名
                config.getServerName());  // 服务器节点名称
        setListener(statusListener);
        return true;
    }

    @Override
    public Object resolve(String fromModule, String cmdID, String dataID, Object data) {
        // The dealer test comes first, so a dealer request never reaches the gateway branch. Data
        // of any other type yields null.
        if (data instanceof IPFather4Dealer) {
            return ManagerRegistry.getTradeManager().handleTrade((IPFather4QT) data); // 经销商发送过来的交易
        } else if (data instanceof IPFather4QT) { // 报价终端发送过来的数据
            return QuoteGateway2.getTrade().execute((IPFather4QT) data);
        }

        return null;
    }

    @Override
    public void onPush(String fromModule, String cmdID, String dataID, Object data) {
    }

    public void sendInfor(InforFather4QT infor) {
        try {
            if (false) {
                throw (CADTSException) null;
            }
            // The notification's own ID is used as the command ID. A push failure is printed and
            // is not passed to the caller.
            dispatchPush(QuoteGateway2.getConfig().getDstsNames(), infor.get_ID(), "DATA-QT01-INFO", infor);
        } catch (CADTSException cex) {
            cex.printStackTrace();
        }
    }

    public void sendData(Object data) {
        try {
            if (false) {
                throw (CADTSException) null;
            }
            // Unlike sendInfor, the command ID here is the fixed "FUN-QT01-DATA".
            dispatchPush(QuoteGateway2.getConfig().getDstsNames(), "FUN-QT01-DATA", "DATA-QT01-INFO", data);
        } catch (CADTSException cex) {
            cex.printStackTrace();
        }
    }
}
