/*
 * Holds the two instrument sets that QuoteTimeoutMonitor fills on each pass. The getters return
 * the live sets, so a caller's changes affect the partition.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_Instrument;

import java.util.HashSet;

class InstrumentPartition {

    HashSet pendingInstruments = new HashSet();
    HashSet readyInstruments = new HashSet();

    public void addReady(QT_Instrument instrument) {
        this.readyInstruments.add(instrument);

    }

    public void addPending(QT_Instrument instrument) {
        this.pendingInstruments.add(instrument);

    }

    public HashSet getPendingInstruments() {
        return pendingInstruments;
    }

    public HashSet getReadyInstruments() {
        return readyInstruments;
    }
}
