/*
 * Message names used as topics. Publishers and subscribers must use the same string, because
 * subscribers are looked up by a message's name.
 */
package unnamed;

public interface EventNames {

    public final static String systemConfigChanged = "NAME_ON_SYSTEMCONFIG_CHANGED";
    public final static String commandQueueChanged = "NAME_ON_COMMANDQUEUE_CHANGED";
    /**
     * QuoteService publishes this for each non-null quote, with the QuoteData as payload.
     */
    public final static String newQuoteData = "NAME_ON_NEW_QUOTE_DATA";
    public final static String userNettradeLockStatus = "NAME_ON_USER_NETTRADELOCK_STATUS";
    /**
     * QuoteTimeoutMonitor publishes this with the instrument id as payload, and repeats it on each
     * pass while the instrument stays over its timeout.
     */
    public final static String quoteTimeout = "NAME_ON_QUOTE_TIMEOUT";
    public final static String newMarketDepth = "UPTRADE_ON_NEW_MARKET_DEPTH";
    public final static String uptradeExecutionChanged = "UPTRADE_ON_UPTRADE_EXECUTION_CHANGED";
    public final static String positionSummaryBank = "UPTRADE_ON_POSITION_SUMMARY_BANK";
    public final static String positionSummaryBankName = "UPTRADE_ON_POSITION_SUMMARY_BANK_NAME";
    public final static String positionSummarySystem = "UPTRADE_ON_POSITION_SUMMARY_SYSTEM";
    public final static String positionSummaryFund = "UPTRADE_ON_POSITION_SUMMARY_FUND";
    public final static String uptradeDocInited = "UPTRADE_ON_UPTRADEDOC_INITED";
    /**
     * QuoteService publishes this and qtConnected with the CqtsNode as payload.
     */
    public final static String qtNetLost = "NAME_ON_QT_NET_LOST";
    public final static String qtConnected = "NAME_ON_QT_CONNECTED";

}
