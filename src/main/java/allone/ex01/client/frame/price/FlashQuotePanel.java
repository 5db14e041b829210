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

    public FlashQuotePanel(DockPanel dockpanel)
    {
        super(dockpanel);
    }

    public abstract void updateInstruments(Instrument ainstrument[]);

    /**
     * Flashes only when the global flash flag is on and the quote time differs from the cached
     * quote.
     */
    protected boolean needsFlash(QuoteData quotedata)
    {
        return JEDIContext.flashFlag && hasQuoteChanged(quotedata);
    }

    /**
     * False for a null quote or for an instrument with no cached quote, so a first quote never
     * counts as changed.
     */
    protected boolean hasQuoteChanged(QuoteData quotedata)
    {
        if(quotedata == null)
            return false;
        QuoteData quotedata1 = QuoteDataCache.getCachedQuoteData(quotedata.getInstrument());
        if(quotedata1 == null)
            return false;
        else
            return quotedata1.getQuoteTime() != quotedata.getQuoteTime();
    }
}
