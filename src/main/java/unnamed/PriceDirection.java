/*
 * Static helpers that compare an instrument's current quote from InstrumentRegistry with its copy
 * in QuoteDataCache to choose a flash colour, and format the current price for display. In every
 * method, isSell selects the ask and false selects the bid.
 */
package unnamed;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.frame.price.QuoteDataCache;
import allone.ex01.client.util.DecimalUtil;

import java.awt.Color;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class PriceDirection {

    public static final int up = 1;
    public static final int down = -1;
    public static final int flat = 0;

    private PriceDirection() {
    }

    public static Color getFlashColor(String symbol, boolean isSell) {
        int direction = getPriceDirection(symbol, isSell);
        if (direction == up) {
            return ClientColor.PriceTable_CellColor_bg_Flash_Rise;
        }
        if (direction == down) {
            return ClientColor.PriceTable_CellColor_bg_Flash_Fall;
        }
        // Flat moves flash black.
        return Color.black;
    }

    public static int getPriceDirection(String symbol, boolean isSell) {
        QuoteData quoteData = InstrumentRegistry.getInstance().getQuote(symbol);
        QuoteData cacheQuoteData = QuoteDataCache.getCachedQuoteData(symbol);
        // Flat when either quote is missing or both carry the same quote time, so an unchanged
        // tick does not flash.
        if (cacheQuoteData == null || quoteData == null || cacheQuoteData.getQuoteTime() == quoteData.getQuoteTime()) {
            return flat;
        }
        if (isSell) {
            // A rise must exceed 1e-05; every other case, including equal prices, counts as down.
            // For example, a cached ask of 1.2000 and a current ask of 1.2001 differ by 0.0001,
            // giving up.
            return (quoteData.getAsk() - cacheQuoteData.getAsk()) > 1e-05 ? up : down;
        }
        return (quoteData.getBid() - cacheQuoteData.getBid()) > 1e-05 ? up : down;
    }

    public static String getFormattedPrice(String symbol, boolean isSell) {
        QuoteData quoteData = InstrumentRegistry.getInstance().getQuote(symbol);
        if (quoteData != null) {
            double price = 0;
            if (isSell) {
                price = quoteData.getAsk();
            } else {
                price = quoteData.getBid();
            }
            return DecimalUtil.formatPrice(price, symbol);
        } else {
            // "N/A" is shown when the registry has no quote for the symbol.
            return "N/A";
        }
    }

    public static String getFormattedPriceAdjusted(String symbol, long adjustedValue, boolean isSell) {
        QuoteData quoteData = InstrumentRegistry.getInstance().getQuote(symbol);
        if (quoteData != null) {
            double price = 0;
            if (isSell) {
                // Only the ask is adjusted, by passing adjustedValue to SpreadCache.addSpread; the
                // bid is shown unchanged.
                price = SpreadCache.addSpread(quoteData.getAsk(), adjustedValue, symbol);
            } else {
                price = quoteData.getBid();
            }
            return DecimalUtil.formatPrice(price, symbol);
        } else {
            return "N/A";
        }
    }
}
