package allone.ex01.client.frame.price;

import javax.swing.SwingUtilities;

import unnamed.TradeFacade;

// Referenced classes of package allone.ex01.client.frame.price:
//            CancelOrderDoneRunnable, CancelOrderListener

class CancelOrderThread extends Thread
{

    CancelOrderThread(CancelOrderListener cancelorderlistener)
    {
        listener = cancelorderlistener;
    }

    /**
     * Sends the update for the stored messageID off the event thread, then queues closing of the
     * cancel window.
     */
    public void run()
    {
        TradeFacade.getInstance().updateTradeOperator(listener.pairs.messageID);
        SwingUtilities.invokeLater(new CancelOrderDoneRunnable(this));
    }

    final CancelOrderListener listener;
}
