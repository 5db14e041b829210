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

    /**
     * Ascending by getSort. The raw difference is returned, so callers should rely only on its
     * sign.
     */
    public int compare(Object o1, Object o2)
    {
        Instrument i1 = (Instrument)o1;
        Instrument i2 = (Instrument)o2;
        return i1.getSort() - i2.getSort();
    }

    final PriceFramePanel panel;
}
