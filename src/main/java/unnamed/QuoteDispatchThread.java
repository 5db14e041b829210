/*
 * Coalesces incoming quotes by instrument and broadcasts them in batches, with a pause of 100 ms
 * between passes. Only the newest quote per instrument since the previous batch reaches clients.
 */
package unnamed;

import java.util.HashMap;

import jedi.v7.quote.common.QuoteData;

public class QuoteDispatchThread extends Thread {
    private QuoteServer2 server;

    private boolean stopped = false;

    private HashMap pendingQuotes = new HashMap();

    public QuoteDispatchThread(QuoteServer2 server) {
        this.server = server;
    }

    public void addQuote(QuoteData data) {
        synchronized (this.pendingQuotes) {
            // A later quote for the same instrument replaces the earlier one that is still
            // waiting.
            this.pendingQuotes.put(data.getInstrument(), data);
        } 
    }

    @Override
    public void run() {
        while (!this.stopped) {
            QuoteData[] quotes = null;
            synchronized (this.pendingQuotes) {
                if (!this.pendingQuotes.isEmpty()) {
                    quotes = (QuoteData[])this.pendingQuotes.values().toArray(new QuoteData[0]);
                    this.pendingQuotes.clear();
                } 
            } 
            // Copying the field into a local means a concurrent destroy that nulls it cannot cause
            // a null dereference between the check and the call.
            QuoteServer2 srv = this.server;
            if (quotes != null && srv != null)
                srv.broadcastQuotes(quotes); 
            try {
                Thread.sleep(100L);
            } catch (Exception exception) {}
        } 
    }

    /**
     * The interrupt cuts the current sleep short, so the loop sees stopped promptly.
     */
    public void destroy() {
        this.stopped = true;
        this.server = null;
        interrupt();
    }
}
