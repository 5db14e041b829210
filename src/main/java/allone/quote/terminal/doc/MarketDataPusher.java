/*
 * Collects MarketData items from producer threads and sends them in batches on its own thread.
 * enqueue appends to a pending list under a lock. run takes everything pending under the same
 * lock, clears the list, and sends the batch outside the lock, so producers are not held up by the
 * send. It sleeps 500 ms only when nothing was pending, and it exits once QuoteGateway2 reports
 * stopped.
 */
package allone.quote.terminal.doc;

import java.util.ArrayList;

import jedi.v7.quote.common.MarketData;

import unnamed.QuoteGateway2;

public class MarketDataPusher
    extends Thread {

    private static MarketDataPusher instance;

    private Object lock = new Object();
    private ArrayList pendingData = new ArrayList();

    MarketDataPusher() {
        instance = this;
    }

    public static MarketDataPusher getInstance() {
        return instance;

    }

    public void enqueue(MarketData quoteData) {
        synchronized (this.lock) {
            pendingData.add(quoteData);
        }

    }

    public void run() {
        while (true) {
            if (QuoteGateway2.isStopped()) {
                return;
            }

            MarketData[] data = null;
            synchronized (lock) {
                if (!pendingData.isEmpty()) {
                    // The array keeps enqueue order.
                    data = (MarketData[])pendingData.toArray(new MarketData[0]);
                    pendingData.clear();
                }
            }

            if (data != null) {
                try {
                    // A send that throws loses its batch; the items are not queued again.
                    QuoteGateway2.getTrade().sendMarketData(data);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            else {
                try {
                    this.sleep(500);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

    }

    /**
     * Only interrupts; the loop itself ends only when the gateway is stopped, and an interrupted
     * sleep just prints its trace.
     */
    public void destroy() {
        try {
            this.interrupt();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
