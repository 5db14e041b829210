/*
 * Runs the client's single quote feed connection and relays its events. Either start method loads
 * or receives a server list, then connects the QuoteGateway with this object as both listener and
 * credential source. Incoming quotes update QuoteHelper and then reach the trade listener. Connect
 * and disconnect callbacks post events on EventBus and notify the margin listener, and the query
 * methods pass straight through to the gateway.
 */
package unnamed;

import allone.quote.terminal.v01.comm.info.QuoteGateWayInforFather;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import jedi.v7.quote.common.HistoricData;
import jedi.v7.quote.common.QuoteData;

import org.xml.sax.SAXException;

public class QuoteManager implements QuoteGatewayListener, LoginCredentials {
    /**
     * Created when the class loads, so every caller shares one gateway.
     */
    private final static QuoteManager instance = new QuoteManager();

    public static QuoteManager getInstance() {
        return instance;
    }

    private QuoteGateway quoteFeed = new QuoteGateway();

    public void start(String servFileName, boolean isZip) throws IOException, ParserConfigurationException, SAXException {
        quoteFeed.loadServers(servFileName, isZip);
        quoteFeed.connect(this,this);
    }

    /**
     * Connects to the quote servers of the login server list, in place of the pool's former ones.
     */
    public void start(java.util.List<ServerEntry> servers) {
        ServerPool.getInstance().clear();
        for (ServerEntry server : servers) {
            quoteFeed.addServer(server.getHost(), server.getPort());
        }
        quoteFeed.connect(this, this);
    }

    public void shutdown() {
        quoteFeed.disconnect();
    }

    @Override
    public String getPassword() {
        // The gateway gets an empty password, and its user name is ConfigManager.getAeid().
        return "";
    }

    @Override
    public String getUsername() {
        return ConfigManager.getAeid();
    }

    @Override
    public void onQuote(QuoteData quote) {
        // When QuoteHelper is disabled every quote is dropped, and a null quote is ignored.
        // Otherwise QuoteHelper is updated before the trade listener hears of the quote.
        if (!QuoteHelper.isEnabled()) {
            return;
        }
        if (quote != null) {
            QuoteHelper.updateQuote(quote);
            ListenerRegistry3.getTradeListener().onNewQuote(quote);
        }
    }

    public QuoteData[] getLatestQuotes() {
        return quoteFeed.queryQuotes();
    }

    public HistoricData[] getHistoricData(String mer, int count) {
        return quoteFeed.queryHistoricData(mer, count);
    }

    public HistoricData[] getHistoricDataSince(String mer, int rate, long rangeID) {
        return quoteFeed.queryHistoricDataSince(mer, rate, rangeID);
    }

    @Override
    public void onGatewayInfo(QuoteGateWayInforFather info) {
    }

    public boolean isConnected() {
        return quoteFeed.isConnected();
    }

    @Override
    public void onConnected(CqtsNode node) {
        // The cast passes null as the whole String array argument.
        QuoteSubscriptions.getInstance().subscribe((String[]) null);
        EventBus.getInstance().post(new AppEvent("NAME_ON_QT_CONNECTED", node, true, null));
        ListenerRegistry3.getMarginListener().onCqtsStarted(node);
    }

    @Override
    public void onDisconnected(CqtsNode node) {
        EventBus.getInstance().post(new AppEvent("NAME_ON_QT_NET_LOST", node, true, null));
        ListenerRegistry3.getMarginListener().onCqtsReconnect(node);
    }
    
}
