/*
 * Records when historic data for a symbol and period was last fetched, so callers can reuse cached
 * data for 30 minutes before fetching again. Timestamps sit in a two-level map, keyed first by
 * symbol and then by period. Both levels are guarded by the outer map's monitor.
 */
package unnamed;

import java.util.HashMap;

public class HistoricFetchTracker {
    private static final long TTL_MILLIS = 1800000L;

    private HashMap fetchTimes = new HashMap();

    public void markFetched(String symbol, int period) {
        synchronized (this.fetchTimes) {
            HashMap byPeriod = (HashMap)this.fetchTimes.get(symbol);
            if (byPeriod == null) {
                byPeriod = new HashMap();
                this.fetchTimes.put(symbol, byPeriod);
            } 
            // Marking the same symbol and period again simply refreshes its timestamp.
            byPeriod.put(Integer.valueOf(period), Long.valueOf(System.currentTimeMillis()));
        } 
    }

    public boolean isRecentlyFetched(String symbol, int period) {
        synchronized (this.fetchTimes) {
            if (!this.fetchTimes.containsKey(symbol))
                return false; 
            HashMap byPeriod = (HashMap)this.fetchTimes.get(symbol);
            if (!byPeriod.containsKey(Integer.valueOf(period)))
                return false; 
            long timestamp = ((Long)byPeriod.get(Integer.valueOf(period))).longValue();
            // A mark that is 1799999 ms old still counts as recent; at 1800000 ms it is stale.
            return (System.currentTimeMillis() - timestamp < 1800000L);
        } 
    }
}
