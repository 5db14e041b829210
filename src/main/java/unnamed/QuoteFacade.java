/*
 * Singleton that sits between the upstream quote service and downstream clients. initialize keeps
 * retrying the cycle list and the quote snapshot until they load or the initializer stops, then
 * seeds a MarketDataCache with them. onQuote updates the cache and queues the quote for broadcast.
 * Historic requests are served from the cache when HistoricFetchTracker says the same symbol and
 * count were fetched within the last 30 minutes.
 */
package unnamed;

import allone.quote.terminal.v01.CQTS.CqtsInitializer;
import allone.quote.terminal.v01.comm.info.QuoteGateWayInforFather;

import jedi.v7.quote.common.HistoricData;
import jedi.v7.quote.common.QuoteData;

public class QuoteFacade {
    private static final QuoteFacade INSTANCE = new QuoteFacade();

    private MarketDataCache quoteCache = new MarketDataCache();

    private HistoricFetchTracker historicTracker = new HistoricFetchTracker();

    public static QuoteFacade getInstance() {
        return INSTANCE;
    }

    public boolean initialize() {
        CacheConfig config = new CacheConfig();
        // Retries once per second. If the initializer stops first, the levels stay unset and are
        // passed to the cache that way.
        while (!CqtsInitializer.getInstance().isStopped()) {
            try {
                config.setLevels(QuoteService2.getInstance().queryCycles());
                break;
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    Thread.sleep(1000L);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                continue;
            }
        }
        config.setHistoricMax(1500);
        config.setHistoricCount(1000);
        config.setTickMax(1000);
        config.setTickCount(800);
        config.setDropOld(true);
        QuoteData[] snapshots = null;
        // Same retry pattern as above. Snapshots stay null if the initializer stops before a query
        // succeeds.
        while (!CqtsInitializer.getInstance().isStopped()) {
            try {
                snapshots = QuoteService2.getInstance().queryQuotes();
                break;
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    Thread.sleep(1000L);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                continue;
            }
        }
        return this.quoteCache.init(config, snapshots);
    }

    public void onQuote(QuoteData data) {
        this.quoteCache.onQuote(data);
        QuoteClientManager.getInstance().addQuote(data);
    }

    public void onGateWayInfor(QuoteGateWayInforFather infor) {
        QuoteClientManager.getInstance().sendGateWayInfor(infor);
    }

    /**
     * Falls back to a live query when the cache returns nothing.
     */
    public QuoteData[] getLatestQuotes() {
        QuoteData[] quotes = this.quoteCache.getAllQuotes();
        if (quotes != null)
            return quotes; 
        return QuoteService2.getInstance().queryQuotes();
    }

    public HistoricData[] getHistoricData(String symbol, int count) {
        // The count doubles as the tracker's period key, so the same symbol requested with
        // different counts is tracked separately.
        if (this.historicTracker.isRecentlyFetched(symbol, count)) {
            return (HistoricData[])this.quoteCache.getHistoric(symbol, count, 1000).toArray(new HistoricData[0]);
        } 
        HistoricData[] data = QuoteService2.getInstance().queryHistory(symbol, count);
        // Only results with more than 100 bars are cached and marked. For example, an 80-bar
        // result is returned, but the next call queries the service again.
        if (data != null && data.length > 100) {
            this.quoteCache.putHistoric(symbol, count, data);
            this.historicTracker.markFetched(symbol, count);
        } 
        return data;
    }

    /**
     * Always goes to the service, bypassing both the cache and the tracker.
     */
    public HistoricData[] getHistoricDataSince(String symbol, int count, long endTime) {
        return QuoteService2.getInstance().queryHistoryBefore(symbol, count, endTime);
    }

    public void clearCache() {
        this.quoteCache.stop();
    }
}
