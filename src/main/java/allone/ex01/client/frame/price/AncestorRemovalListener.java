/*
 * Unregisters a market data listener from the shared API data change proxy once the watched
 * component or one of its ancestors is removed or hidden, so updates stop reaching it. The added
 * and moved callbacks do nothing.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.proxy.APIDataChangeListenerProxy;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import unnamed.MarketDataListener;

class AncestorRemovalListener
    implements AncestorListener
{

    AncestorRemovalListener(PricePairs pairs, MarketDataListener listener)
    {
        this.pairs = pairs;
        this.listener = listener;
    }

    public void ancestorAdded(AncestorEvent e)
    {
    }

    public void ancestorMoved(AncestorEvent e)
    {
    }

    public void ancestorRemoved(AncestorEvent e)
    {
        APIDataChangeListenerProxy.getInstance().removeListener(listener);
    }

    final PricePairs pairs;
    final MarketDataListener listener;
}
