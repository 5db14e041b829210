/*
 * Sends the pair's stored message ID to the trade facade's updateTradeOperator off the dispatch
 * thread. It then queues the window close back onto that thread.
 */
package allone.ex01.client.frame.price;

import javax.swing.SwingUtilities;

import unnamed.TradeFacade;

class CancelOrderThread extends Thread
{

    CancelOrderThread(CancelOrderListener listener)
    {
        this.listener = listener;
    }

    public void run()
    {
        TradeFacade.getInstance().updateTradeOperator(listener.pairs.messageID);
        SwingUtilities.invokeLater(new CancelOrderDoneRunnable(this));
    }

    final CancelOrderListener listener;
}
