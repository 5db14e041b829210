/*
 * Orders instruments by their sort field, smaller values first. For example, sorts 3 and 7 give 3
 * - 7 = -4, so the first instrument comes before the second.
 */
package allone.ex01.client.frame.price;

import java.util.Comparator;

import jedi.v7.comm.datastruct.DB.Instrument;

class InstrumentSortComparator3
    implements Comparator
{

    InstrumentSortComparator3(PriceFramePanel panel)
    {
        this.panel = panel;
    }

    public int compare(Object o1, Object o2)
    {
        Instrument instrument1 = (Instrument)o1;
        Instrument instrument2 = (Instrument)o2;
        return instrument1.getSort() - instrument2.getSort();
    }

    final PriceFramePanel panel;
}
