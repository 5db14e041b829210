/*
 * Runs a background thread that looks for instruments whose quotes have stopped arriving and
 * publishes a quoteTimeout message for each one. QuoteService starts it with per-instrument
 * timeouts. Arrival times stored by recordQuote take precedence over the quote times held in
 * QuoteCache. On each pass the cache's active instruments are split by QuoteService's pending
 * marks, and the time since each last quote is compared with that instrument's timeout.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_Instrument;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import jedi.v7.quote.common.QuoteData;

public class QuoteTimeoutMonitor extends Thread {

    /**
     * A single shared thread; since a Thread can be started only once, startMonitoring may be
     * called only once.
     */
    private static QuoteTimeoutMonitor instance = new QuoteTimeoutMonitor();
    private boolean stopped = false;
    private final static long DEFAULT_TIMEOUT_MS = 10000;
    /**
     * Maps instrument id to a timeout in milliseconds. Values are cast to Long in checkTimeouts,
     * so they must be Long. An id with no entry uses DEFAULT_TIMEOUT_MS.
     */
    private HashMap timeouts = new HashMap();
    /**
     * Maps instrument id to the wall-clock time at which recordQuote last saw a quote for it.
     */
    private HashMap lastQuoteTimes = new HashMap();

    /**
     * starts monitoring thread on quote feed timeouts
     *
     * @param timeouts maps instrument symbol to timeout period (in millisecond)
     *          use this map to store all instrumentId -> timeout period
     */
    public void startMonitoring(HashMap timeouts) {
        // A null map keeps the current one, which starts empty, so every instrument then uses the
        // default timeout.
        if (timeouts != null) this.timeouts = timeouts;
        this.stopped = false;
        this.start();
    }

    /**
     * update timeout period mapping without restarting monitoring thread
     *
     * @param timeouts maps instrument symbol to timeout period (in millisecond)
     */
    public void setTimeouts(HashMap timeouts) {
        if (timeouts != null) this.timeouts = timeouts;
    }

    /**
     * record latest quote data time
     *
     * @param quote latest quote data received
     */
    public void recordQuote(QuoteData quote) {
        synchronized (this.lastQuoteTimes) {
            this.lastQuoteTimes.put(quote.getInstrument(), System.currentTimeMillis());
        }
    }

    public void destroy() {
        // The flag is set before the interrupt, so a thread woken from sleep finds it at the top
        // of the loop and returns.
        this.stopped = true;
        try {
            this.interrupt();
        } catch (Exception e) {
        }
    }

    public void run() {
        // Runs one check, then sleeps 5000 ms. An exception in a check is printed and the next
        // pass still runs. An interrupted sleep just moves on to the flag test.
        for (; ;) {
            if (this.stopped) return;
            try {
                this.checkTimeouts();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                sleep(5000);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only the partition's pending set is examined, and an instrument with no cached quote is
     * skipped. Example with the default timeout and a last quote at 100000: at now = 111000 the
     * gap of 11000 exceeds 10000 and quoteTimeout is published. At 110000 the gap equals the
     * period and nothing is sent. The event repeats on each pass until a newer time is recorded.
     */
    private void checkTimeouts() {

        InstrumentPartition partition = buildInstrumentGroups();
        HashSet pendingInstruments = partition.getPendingInstruments();
        Iterator iter = pendingInstruments.iterator();
        long now = System.currentTimeMillis();

        while (iter.hasNext()) {
            QT_Instrument instrument = (QT_Instrument) iter.next();
            QuoteData quoted = QuoteCache.getInstance().getQuote(instrument.getInstrument());
            if (quoted == null) {
                continue;
            } //no quote data got...

            // check if timed out
            long lastQuoteTime = 0;
            synchronized (this.lastQuoteTimes) {
                if (this.lastQuoteTimes.containsKey(instrument.getInstrument())) {
                    // A time from recordQuote takes precedence; otherwise the cached quote's own
                    // time is used.
                    lastQuoteTime = (Long) this.lastQuoteTimes.get(instrument.getInstrument());
                } else {
                    lastQuoteTime = quoted.getQuoteTime();
                }
            }

            long timeoutPeriod = 0;
            if (this.timeouts.containsKey(instrument.getInstrument())) {
                timeoutPeriod = (Long) this.timeouts.get(instrument.getInstrument());
            } else {
                timeoutPeriod = DEFAULT_TIMEOUT_MS;
            }


            if (now - lastQuoteTime > timeoutPeriod) {
                MessageBus.getInstance().publish(new Message2(EventNames.quoteTimeout, instrument.getInstrument(), true, null));
            }
        }

    }


    /**
     * Splits the live, tradeable, auto-rated instruments by their pending state.
     */
    private InstrumentPartition buildInstrumentGroups() {

        InstrumentPartition instrumentPartition = new InstrumentPartition();

        QT_Instrument[] instruments = QuoteCache.getInstance().getAllInstruments();
        for (int i = 0; i < instruments.length; i++) {
            QT_Instrument instrument = instruments[i];

            // Instruments with autoRates 0, isDead 1 or tradeable 0 go into neither set, so they
            // are never checked.
            if (instrument.getAutoRates() == 0
                    || instrument.getIsDead() == 1
                    || instrument.getTradeable() == 0) {
                continue;
            }

            // Instruments that QuoteService has marked pending go to the ready set and are not
            // checked for timeouts. All the others go to the pending set, which checkTimeouts
            // examines.
            if (!QuoteService.getInstance().isNotPending(instrument.getInstrument())) {
                instrumentPartition.addReady(instrument);
                continue;
            }
            instrumentPartition.addPending(instrument);

        }

        return instrumentPartition;
    }

    public static QuoteTimeoutMonitor getInstance() {
        return instance;
    }

}
