/*
 * Takes one snapshot of mid prices when constructed and uses it to value trades. Each instrument
 * with a quote gets (bid + ask) / 2, rounded to its digits plus extra digit; the map is never
 * refreshed, so new prices need a new instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class PriceCache
{

    public PriceCache()
    {
        prices = new HashMap();
        loadPrices();
    }

    private void loadPrices()
    {
        for(Iterator iterator = Arrays.asList(InstrumentRegistry.getInstance().getInstruments()).iterator(); iterator.hasNext();)
        {
            Instrument instrument = (Instrument)iterator.next();
            QuoteData snapshot = InstrumentRegistry.getInstance().getQuote(instrument.getInstrument());
            // Instruments without a quote get no entry, and getPrice or floatingPL for them throws
            // a NullPointerException on unboxing.
            if(snapshot != null)
            {
                double price = roundPrice((snapshot.getBid() + snapshot.getAsk()) / 2D, instrument.getDigits() + instrument.getExtraDigit());
                prices.put(snapshot.getInstrument(), Double.valueOf(price));
            }
        }

    }

    private double roundPrice(double price, int scale)
    {
        return PriceRounder.roundToScale(price, scale);
    }

    public double floatingPL(TTrade4CFD trade)
    {
        Instrument instrument = InstrumentRegistry.getInstance().findInstrument(trade.getInstrument());
        double price = ((Double)prices.get(trade.getInstrument())).doubleValue();
        double priceDiff = 0.0D;
        // Buys gain when the mid rises, sells when it falls. Example: buy 2 lots opened at 1.1000,
        // mid 1.1050, 100000 per lot gives 0.005 × 2 × 100000 = 1000.
        if(trade.getBuySell() == 1)
            priceDiff = price - trade.getOpenPrice();
        else
            priceDiff = trade.getOpenPrice() - price;
        return priceDiff * trade.getLots() * instrument.getAmountPerLot();
    }

    public double getPrice(TTrade4CFD trade)
    {
        return ((Double)prices.get(trade.getInstrument())).doubleValue();
    }

    /**
     * Hands out the cache's own map, so a caller's changes show up in later lookups.
     */
    public HashMap getPrices()
    {
        return prices;
    }

    private HashMap prices;
}
