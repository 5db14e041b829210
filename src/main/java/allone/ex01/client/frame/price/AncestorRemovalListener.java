package allone.ex01.client.frame.price;

import allone.ex01.client.proxy.APIDataChangeListenerProxy;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import unnamed.MarketDataListener;

// Referenced classes of package allone.ex01.client.frame.price:
//            PricePairs

class AncestorRemovalListener
    implements AncestorListener
{

    AncestorRemovalListener(PricePairs pricepairs, MarketDataListener marketdatalistener)
    {
        pairs = pricepairs;
        listener = marketdatalistener;
    }

    public void ancestorAdded(AncestorEvent ancestorevent)
    {
    }

    public void ancestorMoved(AncestorEvent ancestorevent)
    {
    }

    /**
     * When the component leaves its hierarchy, unregisters the market data listener so the proxy
     * stops delivering updates to this pair.
     */
    public void ancestorRemoved(AncestorEvent ancestorevent)
    {
        APIDataChangeListenerProxy.getInstance().removeListener(listener);
    }

    final PricePairs pairs;
    final MarketDataListener listener;
}
