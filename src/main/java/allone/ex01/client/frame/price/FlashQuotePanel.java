/*
 * Base for paginated quote panels that decide whether a price should flash. A quote flashes only
 * when the global flash flag is set and its quote time differs from the cached quote for the same
 * instrument. Subclasses supply the instrument list refresh.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.panel.PaginatedPanel;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;

import unnamed.ColumnProvider;

public abstract class FlashQuotePanel extends PaginatedPanel
    implements ColumnProvider
{

    public FlashQuotePanel(DockPanel dockPanel)
    {
        super(dockPanel);
    }

    public abstract void updateInstruments(Instrument instruments[]);

    protected boolean needsFlash(QuoteData quote)
    {
        return JEDIContext.flashFlag && hasQuoteChanged(quote);
    }

    protected boolean hasQuoteChanged(QuoteData quote)
    {
        // A null quote, or an instrument with no cached quote, counts as unchanged, so nothing
        // flashes until a cached quote exists.
        if(quote == null)
            return false;
        QuoteData cachedQuote = QuoteDataCache.getCachedQuoteData(quote.getInstrument());
        if(cachedQuote == null)
            return false;
        else
            return cachedQuote.getQuoteTime() != quote.getQuoteTime();
    }
}
