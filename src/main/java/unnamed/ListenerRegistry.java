/*
 * Static slots holding one listener of each kind. Each setter replaces the previous listener, and
 * each getter returns null until its setter has run. NetManager and QuoteService call the position
 * listener without a null check in several places, so it must be set before connection events
 * arrive.
 */
package unnamed;

public class ListenerRegistry {

    private static QuoteListener tradeListener = null;
    private static KickListener positionListener = null;
    private static QuoteListener2 quoteListener = null;

    public static QuoteListener2 getQuoteListener() {
        return quoteListener;
    }

    public static void setQuoteListener(QuoteListener2 quoteListener) {
        ListenerRegistry.quoteListener = quoteListener;
    }


    public static QuoteListener getTradeListener() {
        return tradeListener;
    }

    public static void setTradeListener(QuoteListener ql) {
        ListenerRegistry.tradeListener = ql;
    }

    public static KickListener getPositionListener() {
        return positionListener;
    }


    public static void setPositionListener(KickListener listener) {
        ListenerRegistry.positionListener = listener;
    }

}
