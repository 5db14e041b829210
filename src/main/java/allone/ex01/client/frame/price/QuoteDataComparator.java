/*
 * Compares price table cells by the column set on the inherited column field. Two strings compare
 * case-insensitively, and any pair that is not two quotes counts as equal. Two quotes compare by
 * instrument name, bid, spread-adjusted ask, change, change rate, low, high or quote time. Price
 * differences under 0.0001 count as equal.
 */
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

    public int compare(Object o1, Object o2)
    {
        if(o1 instanceof String && o2 instanceof String)
            return ((String)o1).compareToIgnoreCase((String)o2);
        if(!(o1 instanceof QuoteData) || !(o2 instanceof QuoteData))
            return 0;
        QuoteData q1 = (QuoteData)o1;
        QuoteData q2 = (QuoteData)o2;
        if(q1 == q2)
            return 0;
        if(q1 == null)
            return -1;
        if(q2 == null)
            return 1;
        // Column 1, and any column without a case, returns 0 and leaves the rows equal.
        switch(column)
        {
        default:
            break;

        case 0: // '\0'
            return q1.getInstrument().compareToIgnoreCase(q2.getInstrument());

        case 1: // '\001'
            return 0;

        case 2: // '\002'
            if(Math.abs(q1.getBid() - q2.getBid()) < 9.9999999999999995E-5D)
                return 0;
            return q1.getBid() <= q2.getBid() ? -1 : 1;

        // Each ask passes through the spread cache for the default account and its own quote's
        // instrument. For example, adjusted asks 1.23450 and 1.23455 differ by 0.00005, which is
        // under the tolerance, so they compare equal.
        case 4: // '\004'
            double ask1 = SpreadCache.addSpread(q1.getAsk(), CommDataUtil.getDefaultAccount(), q1.getInstrument());
            double ask2 = SpreadCache.addSpread(q2.getAsk(), CommDataUtil.getDefaultAccount(), q2.getInstrument());
            if(Math.abs(ask1 - ask2) < 9.9999999999999995E-5D)
                return 0;
            return ask1 <= ask2 ? -1 : 1;

        // Column 3 sorts by bid exactly as column 2 does.
        case 3: // '\003'
            if(Math.abs(q1.getBid() - q2.getBid()) < 9.9999999999999995E-5D)
                return 0;
            return q1.getBid() <= q2.getBid() ? -1 : 1;

        case 5: // '\005'
            double change1 = q1.getBid() - q1.getYclosePrice();
            double change2 = q2.getBid() - q2.getYclosePrice();
            if(Math.abs(change1 - change2) < 9.9999999999999995E-5D)
                return 0;
            return change1 <= change2 ? -1 : 1;

        // Change rate divides the change by yesterday's close and uses a finer 0.000001 tolerance.
        // For example, a bid of 1.10 over a close of 1.00 gives 0.10, and a bid of 1.05 gives
        // 0.05, so the first quote sorts after the second.
        case 6: // '\006'
            double changeRate1 = (q1.getBid() - q1.getYclosePrice()) / q1.getYclosePrice();
            double changeRate2 = (q2.getBid() - q2.getYclosePrice()) / q2.getYclosePrice();
            if(Math.abs(changeRate1 - changeRate2) < 1.0E-006D)
                return 0;
            return Double.compare(changeRate1, changeRate2);

        case 7: // '\007'
            if(Math.abs(q1.getLowPrice() - q2.getLowPrice()) < 9.9999999999999995E-5D)
                return 0;
            return q1.getLowPrice() <= q2.getLowPrice() ? -1 : 1;

        case 8: // '\b'
            if(Math.abs(q1.getHighPrice() - q2.getHighPrice()) < 9.9999999999999995E-5D)
                return 0;
            return q1.getHighPrice() <= q2.getHighPrice() ? -1 : 1;

        // Quote times compare exactly, with no tolerance.
        case 9: // '\t'
            if(q1.getQuoteTime() == q2.getQuoteTime())
                return 0;
            return q1.getQuoteTime() <= q2.getQuoteTime() ? -1 : 1;
        }
        return 0;
    }
}
