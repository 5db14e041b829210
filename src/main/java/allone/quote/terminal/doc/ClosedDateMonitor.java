/*
 * Works out, every two seconds on its own thread, whether the current time falls inside any closed
 * period held by QuoteDocManager, and publishes three flags: market open, auto rate and auto
 * history. run sleeps, then calls refreshStatus, which scans the shared closed-date list and
 * writes the flags. QuoteDocManager reads the flags through the getters. destroy ends the loop.
 */
package allone.quote.terminal.doc;

import allone.quote.terminal.v01.comm.DB.QT_ClosedDate;

import java.util.ArrayList;
import java.util.Iterator;

public class ClosedDateMonitor
    extends Thread {

    /**
     * Checked both before and after the sleep, so a destroy during the sleep ends the thread
     * without one more refresh.
     */
    boolean stopped = false;
    private boolean autoRateEnabled = true;
    private boolean marketOpen = true;
    private boolean autoHisEnabled = true;

    public ClosedDateMonitor() {
    }

    /**
     * A period counts only when now is strictly between its begin and end. Any such period clears
     * market open; auto rate or auto history is cleared only when that period's flag is 0.
     * Example: one period from 10:00 to 12:00 with autoRate 1 and autoHis 0, checked at 11:00,
     * gives market open false, auto rate true and auto history false. With no periods, or none
     * active, all three stay true.
     */
    private void refreshStatus() {
        ArrayList closedDates = QuoteDocManager.getInstance().getClosedDates();
        boolean autoPush = true;
        boolean autoRate = true;
        boolean autoHis = true;

        Iterator iterator = closedDates.iterator();
        QT_ClosedDate closedDate;
        long current;
        long beginTime;
        long endTime;
        while (iterator.hasNext()) {
            closedDate = (QT_ClosedDate) iterator.next();

            current = System.currentTimeMillis();
            beginTime = closedDate.getBeginTime().getTime();
            endTime = closedDate.getEndTime().getTime();
            if (current > beginTime && current < endTime) {

                if (closedDate.getAutoRate() == 0) {
                    autoRate = false;
                }
                if (closedDate.getAutoHis() == 0) {
                    autoHis = false;
                }

                autoPush = false;
            }
        }

        // The fields are written only after the whole list is scanned, so readers never see a
        // partly computed result.
        this.marketOpen = autoPush;
        this.autoRateEnabled = autoRate;
        this.autoHisEnabled = autoHis;

    }

    /**
     * The first refresh comes only after the first two-second sleep, so the getters return their
     * initial true values until then.
     */
    public void run() {
        while (true) {
            if (this.stopped) {
                return;
            }
            try {
                this.sleep(2000);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            if (this.stopped) {
                return;
            }

            this.refreshStatus();
        }

    }

    /**
     * The interrupt wakes a sleeping thread; the interrupted sleep prints its trace, and the stop
     * check after it returns.
     */
    public void destroy() {
        this.stopped = true;
        try {
            this.interrupt();
        }
        catch (Exception ex) {
        }

    }

    public boolean isAutoRateEnabled() {
        return autoRateEnabled;
    }

    public boolean isMarketOpen() {
        return marketOpen;
    }

    public boolean isAutoHisEnabled() {
        return autoHisEnabled;
    }

}
