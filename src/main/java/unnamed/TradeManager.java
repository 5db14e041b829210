/*
 * Maps each QG request ID to a handler class named in HANDLERS, builds it by reflection on first
 * use and caches it for later calls with that ID. Each new handler gets the UserTransaction held
 * at that moment, and getHandler calls start() itself while none is held. execute times each
 * handler call, answers an ID without a handler with a failed result, and logs every request with
 * its answer.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.InforFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.info.QuoteGateWayInforFather;

import java.util.HashMap;

import javax.naming.InitialContext;
import javax.transaction.UserTransaction;

import jedi.v7.quote.common.MarketData;

/**
 * The quote gateway's trades: runs each QG request on the handler of its ID, and sends the gateway's
 * notices and market data out.
 */
public class TradeManager {
    /** sendInfoTo target: the dealer servers (over CADTS) */
    public static final int TO_DEALERS = 1;

    /** sendInfoTo target: the quote server */
    public static final int TO_QUOTE_SERVER = 2;

    /**
     * Handler class of each request ID.
     */
    private static final String[][] HANDLERS = {
        {"QG1001", "ConfigQueryHandler"}, {"QG1004", "DealerRoleQueryHandler"},
        {"QG1005", "SearchDealerHandler"}, {"QG1010", "InstrumentSearchHandler"},
        {"QG1038", "DealerOperateLogQueryHandler"}, {"QG1041", "TradeIdsQueryHandler"},
        {"QG1088", "DealerLogQueryHandler"}, {"QG1901", "QuoteListQueryHandler"},
        {"QG1902", "MarketDataQueryHandler"}, {"QG1903", "MarketDetailsQueryHandler"},
        {"QG1904", "UseableSourcesQueryHandler"}, {"QG1905", "SourceStateQueryHandler"},
        {"QG3001", "PasswordChangeHandler"}, {"QG3002", "QuoteUpdateHandler"},
        {"QG3021", "DealerRoleUpdateHandler"}, {"QG3022", "DealerRoleHandler"},
        {"QG3023", "RoleNameHandler"}, {"QG3024", "DealerAddHandler"},
        {"QG3025", "DealerUpdateHandler"}, {"QG3027", "DealerLoginHandler"},
        {"QG3028", "DealerPasswordChangeHandler"}, {"QG3030", "DealerRemoveHandler"},
        {"QG3031", "DealerLogHandler"}, {"QG3112", "InstrumentChangeHandler"},
        {"QG3901", "QuoteAcceptHandler"}, {"QG3902", "QuotePushHandler"},
        {"QG3903", "PingHandler"}, {"QG3904", "InstrumentLoadHandler"},
        {"QG3905", "AckHandler"}, {"QG3906", "QG3906Handler"},
        {"QG3907", "QG3907Handler"}, {"QG3908", "QG3908Handler"},
        {"QG3911", "SubscribeOperator"}, {"QG6901", "SaveSystemConfigOperator"},
        {"QG6903", "SaveMarketOpenTimesOperator"}, {"QG6904", "SaveInstrumentsOperator"},
        {"QG7901", "QuerySystemConfigOperator"}, {"QG7902", "QueryClosedDatesOperator"},
        {"QG7903", "QueryMarketOpenTimesOperator"}, {"QG7904", "QueryInstrumentsOperator"},
        {"QG7905", "QueryQuotesOperator"}};

    /**
     * Filled once by the constructor; an ID missing here never gets a handler.
     */
    private HashMap handlerNames = new HashMap();

    /**
     * Built handlers by request ID, added only by getHandler.
     */
    private HashMap handlers = new HashMap();

    /**
     * Null until start() succeeds; given to each handler as it is built.
     */
    private UserTransaction transaction;

    /**
     * The handlers are known from the start: the gateway's doc loading runs them before start().
     */
    public TradeManager() {
        for (int i = 0; i < HANDLERS.length; i++) {
            handlerNames.put(HANDLERS[i][0], HANDLERS[i][1]);
        }
    }

    /**
     * Looks up the container's UserTransaction; false when there is none.
     */
    public boolean start() {
        try {
            // A missing name and an object of another type both end in the catch and a false
            // result.
            transaction = (UserTransaction) new InitialContext().lookup("java:comp/UserTransaction");
            return true;
        } catch (Exception e) {
            LogFacade.logError(e);
            return false;
        }
    }

    public OPFather4QT execute(IPFather4QT ip) {
        // The measured time also covers getHandler, so the first call for an ID includes building
        // its handler.
        long start = System.currentTimeMillis();
        TransactionalHandler handler = getHandler(ip.get_ID());
        OPFather4QT op;
        // Both an ID absent from HANDLERS and one whose class could not be built land here;
        // neither is cached, so the build is tried again on the next request.
        if (handler == null) {
            op = new OPFather4QT(ip);
            op.setSucceed(false);
            op.setErrCode("ERR_TradeFailed");
            op.setErrMessage("Trade Code " + ip.get_ID() + " not find!");
        } else {
            op = handler.execute(ip);
        }
        // In milliseconds: a start at 1000 and an end at 1042 record 42.
        op.set_tradeUsedTime(System.currentTimeMillis() - start);
        LogFacade.logRecordWithStatus(ip.get_ID(), ip, op, op.isSucceed());
        return op;
    }

    /**
     * The gateway's own requests (doc loading) run here, on the gateway's database.
     */
    public OPFather4QT request(IPFather4QT ip) {
        return execute(ip);
    }

    /**
     * A request is run here; a notice goes to the dealers.
     */
    public void send(Object data) {
        // The answer is dropped here, though execute has already logged it; objects of any other
        // type are ignored.
        if (data instanceof IPFather4QT) {
            execute((IPFather4QT) data);
        } else if (data instanceof InforFather4QT) {
            sendInfo((InforFather4QT) data);
        }
    }

    public void sendInfo(InforFather4QT info) {
        sendInfoTo(info, TO_DEALERS);
    }

    /**
     * @param targets TO_DEALERS, TO_QUOTE_SERVER or both (3)
     */
    public void sendInfoTo(InforFather4QT info, int targets) {
        // One bit per target: with targets 3 both tests pass, with 2 only the second.
        if ((targets & TO_DEALERS) != 0) {
            ManagerRegistry.getQuoteTerminal().sendInfor(info);
        }
        // Notices of other types never reach the quote server, even with bit 2 set.
        if ((targets & TO_QUOTE_SERVER) != 0 && info instanceof QuoteGateWayInforFather) {
            QuotePublisher.getInstance().publishInfor((QuoteGateWayInforFather) info);
        }
    }

    public void sendMarketData(MarketData[] data) {
        ManagerRegistry.getQuoteTerminal().sendData(data);
    }

    /**
     * Synchronized so concurrent first requests for the same ID build and cache a single handler.
     */
    private synchronized TransactionalHandler getHandler(String id) {
        TransactionalHandler handler = (TransactionalHandler) handlers.get(id);
        if (handler == null && handlerNames.containsKey(id)) {
            if (transaction == null)
                start();
            try {
                // The class is looked up in this class's own package, e.g. QG3903 becomes
                // unnamed.PingHandler; a missing class, no usable no-argument constructor or a
                // class that is not a TransactionalHandler is logged and leaves handler null.
                handler = (TransactionalHandler) Class.forName(getClass().getPackage().getName() + "." + handlerNames.get(id)).newInstance();
                handler.setTransaction(transaction);
                handlers.put(id, handler);
            } catch (Exception e) {
                LogFacade.logError(e);
            }
        }
        return handler;
    }
}
