package allone.ex01.client.frame.price;

import allone.ex01.client.frame.component.ColumnComparator;
import allone.ex01.client.util.CommDataUtil;

import jedi.v7.quote.common.QuoteData;

import unnamed.SpreadCache;

public class QuoteDataComparator extends ColumnComparator
{

    public QuoteDataComparator()
    {
    }

    /**
     * Two strings compare ignoring case. Any other pair that is not two quotes counts as equal,
     * and unlisted columns return 0.
     */
    public int compare(Object obj, Object obj1)
    {
        if(obj instanceof String && obj1 instanceof String)
            return ((String)obj).compareToIgnoreCase((String)obj1);
        if(!(obj instanceof QuoteData) || !(obj1 instanceof QuoteData))
            return 0;
        QuoteData quotedata = (QuoteData)obj;
        QuoteData quotedata1 = (QuoteData)obj1;
        if(quotedata == quotedata1)
            return 0;
        if(quotedata == null)
            return -1;
        if(quotedata1 == null)
            return 1;
        switch(column)
        {
        default:
            break;

        case 0: // '\0'
            // Column 0 sorts by instrument name, ignoring case.
            return quotedata.getInstrument().compareToIgnoreCase(quotedata1.getInstrument());

        case 1: // '\001'
            return 0;

        case 2: // '\002'
            // Prices closer than 0.0001 count as equal, so floating point noise does not reorder
            // rows; for example, 1.23451 and 1.23455 tie.
            if(Math.abs(quotedata.getBid() - quotedata1.getBid()) < 9.9999999999999995E-5D)
                return 0;
            return quotedata.getBid() <= quotedata1.getBid() ? -1 : 1;

        case 4: // '\004'
            // The ask column compares ask after SpreadCache.addSpread for the default account, not
            // the raw ask.
            double d = SpreadCache.addSpread(quotedata.getAsk(), CommDataUtil.getDefaultAccount(), quotedata.getInstrument());
            double d2 = SpreadCache.addSpread(quotedata1.getAsk(), CommDataUtil.getDefaultAccount(), quotedata1.getInstrument());
            if(Math.abs(d - d2) < 9.9999999999999995E-5D)
                return 0;
            return d <= d2 ? -1 : 1;

        case 3: // '\003'
            if(Math.abs(quotedata.getBid() - quotedata1.getBid()) < 9.9999999999999995E-5D)
                return 0;
            return quotedata.getBid() <= quotedata1.getBid() ? -1 : 1;

        case 5: // '\005'
            // Change from the previous close, for example 1.2550 - 1.2500 = 0.0050.
            double d1 = quotedata.getBid() - quotedata.getYclosePrice();
            double d3 = quotedata1.getBid() - quotedata1.getYclosePrice();
            if(Math.abs(d1 - d3) < 9.9999999999999995E-5D)
                return 0;
            return d1 <= d3 ? -1 : 1;

        case 6: // '\006'
            // Relative change, for example 0.0050 / 1.2500 = 0.004, so a tighter 1e-6 tolerance is
            // used. A zero close price gives infinity or NaN.
            double d4 = (quotedata.getBid() - quotedata.getYclosePrice()) / quotedata.getYclosePrice();
            double d5 = (quotedata1.getBid() - quotedata1.getYclosePrice()) / quotedata1.getYclosePrice();
            if(Math.abs(d4 - d5) < 1.0E-006D)
                return 0;
            return Double.compare(d4, d5);

        case 7: // '\007'
            if(Math.abs(quotedata.getLowPrice() - quotedata1.getLowPrice()) < 9.9999999999999995E-5D)
                return 0;
            return quotedata.getLowPrice() <= quotedata1.getLowPrice() ? -1 : 1;

        case 8: // '\b'
            if(Math.abs(quotedata.getHighPrice() - quotedata1.getHighPrice()) < 9.9999999999999995E-5D)
                return 0;
            return quotedata.getHighPrice() <= quotedata1.getHighPrice() ? -1 : 1;

        case 9: // '\t'
            // Quote times compare exactly, with no tolerance.
            if(quotedata.getQuoteTime() == quotedata1.getQuoteTime())
                return 0;
            return quotedata.getQuoteTime() <= quotedata1.getQuoteTime() ? -1 : 1;
        }
        return 0;
    }
}
