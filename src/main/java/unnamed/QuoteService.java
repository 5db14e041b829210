/*
 * Connects to the quote feed and passes each incoming quote to the cache, the trade listener and
 * the message bus. start loads the server list, connects with this object as both event listener
 * and credential source, and then starts QuoteTimeoutMonitor. Connect and disconnect events from
 * the feed are published on the bus and passed to the position listener. A set of instruments
 * marked pending is also kept: a quote for an instrument clears its mark, and QuoteTimeoutMonitor
 * reads the marks.
 */
package unnamed;

import allone.quote.terminal.v01.comm.info.QuoteGateWayInforFather;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;

import javax.xml.parsers.ParserConfigurationException;

import jedi.v7.quote.common.HistoricData;
import jedi.v7.quote.common.QuoteData;

import org.xml.sax.SAXException;

public class QuoteService implements QuoteGatewayListener, LoginCredentials {

    private final static QuoteService instance = new QuoteService();

    private QuoteGateway quoteFeed = new QuoteGateway();
    /**
     * Instrument names added by markPending and removed when a quote for them arrives. Every
     * access synchronizes on the set itself.
     */
    private HashSet pendingInstruments = new HashSet();

    public static QuoteService getInstance() {
        return instance;
    }

    /**
     * initializes network connection to quote feed and start monitoring timeout
     */
    public void start(String feedFile, boolean devFeedEnabled, HashMap timeouts) throws IOException, ParserConfigurationException, SAXException {
        this.quoteFeed.loadServers(feedFile, devFeedEnabled);
        this.quoteFeed.connect(this, this);
        // Monitoring starts only after the connect call returns. QuoteTimeoutMonitor is a Thread,
        // so start may run once; a second call would throw IllegalThreadStateException.
        QuoteTimeoutMonitor.getInstance().startMonitoring(timeouts);
    }

    /**
     * stop connecting to the quote feeder
     */
    public void stop() {
        this.quoteFeed.disconnect();
    }

    @Override
    public String getPassword() {
        return "";
    }

    @Override
    public String getUsername() {
        return DealerSession.getLoginName();
    }

    @Override
    public void onQuote(QuoteData quote) {

        if (quote == null) return;
        // The quote is cached first, so the trade listener and bus subscribers called below
        // already find it in QuoteCache. Then the pending mark is cleared, the trade listener is
        // called if one is set, and the event is published.
        QuoteCache.getInstance().putQuote(quote);
        synchronized (this.pendingInstruments) {
            this.pendingInstruments.remove(quote.getInstrument());
        }
        if (ListenerRegistry.getTradeListener() != null) {
            ListenerRegistry.getTradeListener().onQuote(quote);
        }

        MessageBus.getInstance().publish(new Message2(EventNames.newQuoteData, quote, true, null));

    }

    public QuoteData[] getQuotes() {
        return this.quoteFeed.queryQuotes();
    }

    public HistoricData[] getHistoricData(String instrument, int period) {
        return this.quoteFeed.queryHistoricData(instrument, period);
    }

    public HistoricData[] getHistoricDataSince(String instrument, int period, long since) {
        return this.quoteFeed.queryHistoricDataSince(instrument, period, since);
    }

    @Override
    public void onGatewayInfo(QuoteGateWayInforFather quoteGateWayInfor) {
    }

    public boolean isReady() {
        return this.quoteFeed.isConnected();
    }

    @Override
    public void onConnected(CqtsNode server) {

        // Quotes are loaded before the connected event is published. The position listener must be
        // registered, as it is called without a null check.
        MarketDataLoader.getInstance().loadQuotes();
        MessageBus.getInstance().publish(new Message2(EventNames.qtConnected, server, true, null));
        ListenerRegistry.getPositionListener().onQuoteAdded(server);
    }

    @Override
    public void onDisconnected(CqtsNode server) {
        MessageBus.getInstance().publish(new Message2(EventNames.qtNetLost, server, true, null));
        ListenerRegistry.getPositionListener().onQuoteRemoved(server);
    }


    public void markPending(String instrument) {
        synchronized (this.pendingInstruments) {
            this.pendingInstruments.add(instrument);
        }
    }

    /**
     * Returns true for any name without a pending mark, including names that were never marked.
     */
    public boolean isNotPending(String instrument) {
        synchronized (this.pendingInstruments) {
            return !this.pendingInstruments.contains(instrument);
        }
    }
}
