/*
 * Calls the pair's freshUI when run, so a UI refresh can be handed to a thread as a Runnable.
 */
package allone.ex01.client.frame.price;

class PricePairsFreshUIRunnable
    implements Runnable
{

    PricePairsFreshUIRunnable(PricePairs pairs)
    {
        this.pairs = pairs;
    }

    public void run()
    {
        pairs.freshUI();
    }

    final PricePairs pairs;
}
