package allone.ex01.client.frame.price;

import java.util.Comparator;

import jedi.v7.comm.datastruct.DB.Instrument;

// Referenced classes of package allone.ex01.client.frame.price:
//            PriceFramePanel

class InstrumentSortComparator3
    implements Comparator
{

    InstrumentSortComparator3(PriceFramePanel pricefamepanel1)
    {
        panel = pricefamepanel1;
    }

    /**
     * Ascending by getSort. The raw difference is returned, so callers should rely only on its
     * sign.
     */
    public int compare(Object obj, Object obj1)
    {
        Instrument instrument = (Instrument)obj;
        Instrument instrument1 = (Instrument)obj1;
        return instrument.getSort() - instrument1.getSort();
    }

    final PriceFramePanel panel;
}
