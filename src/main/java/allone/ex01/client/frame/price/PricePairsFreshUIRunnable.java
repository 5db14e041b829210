package allone.ex01.client.frame.price;

// Referenced classes of package allone.ex01.client.frame.price:
//            PricePairs

class PricePairsFreshUIRunnable
    implements Runnable
{

    PricePairsFreshUIRunnable(PricePairs pricepairs)
    {
        pairs = pricepairs;
    }

    /**
     * Wraps freshUI as a Runnable so it can be queued for later execution.
     */
    public void run()
    {
        pairs.freshUI();
    }

    final PricePairs pairs;
}
