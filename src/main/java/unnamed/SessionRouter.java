package unnamed;

import allone.quote.terminal.v01.QG.forCtrl.client.ipop.IP_QG9001;
import allone.quote.terminal.v01.comm.IPFather4QT;

/**
 * Requests the control server sends to the quote gateway: source data (QG9001) go to the source
 * handler with the name of the sending session, the rest to the gateway's trades.
 */
public class SessionRouter {
    private static final SessionRouter INSTANCE = new SessionRouter();

    private TradeRequestHandler sourceHandler = new TradeRequestHandler();

    public static SessionRouter getInstance() {
        return INSTANCE;
    }

    public Object route(String sessionName, IPFather4QT ip) {
        if (ip instanceof IP_QG9001) {
            return sourceHandler.execute(sessionName, ip);
        }
        return QuoteGateway2.getTrade().execute(ip);
    }
}
