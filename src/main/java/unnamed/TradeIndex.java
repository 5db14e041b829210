/*
 * Indexes trades by ticket, by account and by instrument, and keeps per-instrument position
 * summaries that are recomputed lazily. putTrade and removeTrade update the three maps and mark
 * the trade's instrument as changed in instrumentDirty, whose monitor also guards these changes.
 * refreshSummaries later totals only the marked instruments and clears their marks. Getters return
 * live internal lists or summaries without locking.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.OpenPositionSummary;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class TradeIndex {
    private HashMap tradesByAccount;
    private HashMap tradesByInstrument;
    private HashMap tradesByTicket;
    /**
     * Maps instrument name to its OpenPositionSummary; refreshSummaries creates the entries and
     * nothing here removes them.
     */
    private HashMap positionSummaries;
    /**
     * Maps instrument name to a Boolean: TRUE once its trades have changed, FALSE after
     * refreshSummaries has recomputed it.
     */
    private HashMap instrumentDirty;

    public TradeIndex() {
        tradesByAccount = new HashMap();
        tradesByInstrument = new HashMap();
        tradesByTicket = new HashMap();
        positionSummaries = new HashMap();
        instrumentDirty = new HashMap();
    }

    /**
     * Returns the stored list itself, so the caller sees later changes and any change it makes
     * alters the index; an unknown account yields a new empty list.
     */
    public ArrayList getTradesByAccount(Long accountId) {
        ArrayList trades = (ArrayList) tradesByAccount.get(accountId);
        if (trades == null)
            return new ArrayList();
        else
            return trades;
    }

    public ArrayList getTradesByInstrument(String instrument) {
        ArrayList trades = (ArrayList) tradesByInstrument.get(instrument);
        if (trades == null)
            return new ArrayList();
        else
            return trades;
    }

    public TTrade4CFD[] getAllTrades() {
        return (TTrade4CFD[]) tradesByTicket.values().toArray(new TTrade4CFD[0]);
    }

    public TTrade4CFD getTrade(Long ticket) {
            return (TTrade4CFD) tradesByTicket.get(ticket);
    }

    // Recomputes the summaries of instruments marked as changed and returns their names.
    public HashSet refreshSummaries() {
        HashSet changed = new HashSet();
        // While this pass holds the flag lock, putTrade and removeTrade, which change the lists
        // under the same lock, wait until it finishes.
        synchronized (instrumentDirty) {
            // Iterates a snapshot of instrument names. Only instruments that have ever had a list
            // are visited, so a flag that clear sets for an instrument without a list stays TRUE.
            Object instruments[] = tradesByInstrument.keySet().toArray();
            for (int i = 0; i < instruments.length; i++) {
                if (!instrumentDirty.containsKey(instruments[i]))
                    continue;
                boolean dirty = ((Boolean) instrumentDirty.get(instruments[i])).booleanValue();
                if (!dirty)
                    continue;
                ArrayList trades = (ArrayList) tradesByInstrument.get(instruments[i]);
                OpenPositionSummary summary = null;
                if (positionSummaries.containsKey(instruments[i])) {
                    summary = (OpenPositionSummary) positionSummaries.get(instruments[i]);
                } else {
                    summary = new OpenPositionSummary();
                    summary.setInstrument((String) instruments[i]);
                    positionSummaries.put(summary.getInstrument(), summary);
                }
                // The registry supplies the amount per lot; if it returns null while the list is
                // non-empty, the loop below throws.
                Instrument instrument = InstrumentRegistry.getInstance().findInstrument((String) instruments[i]);
                double buyAmount = 0.0D;
                double sellAmount = 0.0D;
                double buyValue = 0.0D;
                double sellValue = 0.0D;
                double buyPL = 0.0D;
                double sellPL = 0.0D;
                for (int j = 0; j < trades.size(); j++) {
                    TTrade4CFD trade = (TTrade4CFD) trades.get(j);
                    // A buySell of 1 counts as buy and any other value as sell. Amount is lots
                    // times amount per lot, and value weights that amount by the open price.
                    if (trade.getBuySell() == 1) {
                        buyAmount += trade.getLots() * instrument.getAmountPerLot();
                        buyValue += trade.getLots() * instrument.getAmountPerLot() * trade.getOpenPrice();
                        buyPL += trade.get_floatPL();
                    } else {
                        sellAmount += trade.getLots() * instrument.getAmountPerLot();
                        sellValue += trade.getLots() * instrument.getAmountPerLot() * trade.getOpenPrice();
                        sellPL += trade.get_floatPL();
                    }
                }

                summary.setBuyAmmount(buyAmount);
                // The average is the amount-weighted open price, or zero when that side's amount
                // is at most 0.0001. For example, 2 lots at 100 and 1 lot at 103, with 1000 per
                // lot, give (200000+103000)/3000 = 101.
                summary.setBuyAvePrice(buyAmount > 0.0001D ? buyValue / buyAmount : 0.0D);
                summary.setBuyPL(buyPL);
                summary.setSellAmmount(sellAmount);
                summary.setSellAvePrice(sellAmount > 0.0001D ? sellValue / sellAmount : 0.0D);
                summary.setSellPL(sellPL);
                // The flag is cleared only after the totals are written, so an exception part way
                // through leaves the instrument marked for the next pass.
                instrumentDirty.put(instruments[i], Boolean.FALSE);
                changed.add(summary.getInstrument());
            }
        }
        return changed;
    }

    /**
     * Returns null until refreshSummaries has first processed the instrument; the value may lag
     * trades changed since the last refresh.
     */
    public OpenPositionSummary getPositionSummary(String instrument) {
            return (OpenPositionSummary) positionSummaries.get(instrument);
    }

    void removeTrade(Long ticket) {
        // putTrade calls this while already holding the same monitor, which Java allows because
        // monitors are reentrant.
        synchronized (instrumentDirty) {
            TTrade4CFD trade = (TTrade4CFD) tradesByTicket.remove(ticket);
            if (trade == null)
                return;
            ArrayList trades = (ArrayList) tradesByInstrument.get(trade.getInstrument());
            // Matches by ticket and drops only the first entry; the emptied list stays in the map,
            // so the next refresh zeroes that instrument.
            for (Iterator iterator = trades.iterator(); iterator.hasNext();)
                if (((TTrade4CFD) iterator.next()).getTicket() == ticket.longValue()) {
                    iterator.remove();
                    break;
                }

            trades = (ArrayList) tradesByAccount.get(trade.getAccount());
            for (Iterator iterator1 = trades.iterator(); iterator1.hasNext();)
                if (((TTrade4CFD) iterator1.next()).getTicket() == ticket.longValue()) {
                    iterator1.remove();
                    break;
                }

            // Marks the instrument so that the next refreshSummaries recomputes its totals without
            // this trade.
            instrumentDirty.put(trade.getInstrument(), Boolean.TRUE);
        }
    }

    void putTrade(TTrade4CFD trade) {
        Long ticket = new Long(trade.getTicket());
        synchronized (instrumentDirty) {
            // Dropping any trade with the same ticket first lets an update move a trade to another
            // account or instrument; the old instrument is flagged as well as the new one.
            removeTrade(ticket);
            tradesByTicket.put(ticket, trade);
            ArrayList trades = (ArrayList) tradesByAccount.get(trade.getAccount());
            if (trades == null) {
                trades = new ArrayList();
                tradesByAccount.put(trade.getAccount(), trades);
            }
            trades.add(trade);
            trades = (ArrayList) tradesByInstrument.get(trade.getInstrument());
            if (trades == null) {
                trades = new ArrayList();
                tradesByInstrument.put(trade.getInstrument(), trades);
            }
            trades.add(trade);
            instrumentDirty.put(trade.getInstrument(), Boolean.TRUE);
        }
    }

    void putTrades(TTrade4CFD tradeList[]) {
        for (int i = 0; i < tradeList.length; i++)
            putTrade(tradeList[i]);

    }

    /**
     * Position summaries are kept here. Only the trade maps are emptied, each instrument keeping
     * its emptied list, and the registry's instruments are flagged, so the next refresh zeroes
     * their totals.
     */
    void clear() {
        // The maps are emptied before the lock below is taken, so this part does not wait for a
        // running refreshSummaries.
        tradesByAccount.clear();
        for (Iterator it = tradesByInstrument.values().iterator(); it.hasNext();)
            ((ArrayList) it.next()).clear();
        tradesByTicket.clear();
        Instrument instruments[] = InstrumentRegistry.getInstance().getInstruments();
        synchronized (instrumentDirty) {
            // A null registry array skips the flagging and leaves the existing flags as they were.
            if (instruments != null) {
                for (int i = 0; i < instruments.length; i++)
                    instrumentDirty.put(instruments[i].getInstrument(), Boolean.TRUE);

            }
        }
    }
}
