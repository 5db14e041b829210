/*
 * Background thread that passes the owning listener's panel message ID to
 * TradeFacade.updateTradeOperator, keeping that call off the thread that fired the listener.
 */
package allone.ex01.client.frame.component;

import unnamed.TradeFacade;

class MessageCancelThread extends Thread
{

    @Override
    public void run()
    {
        TradeFacade.getInstance()
                .updateTradeOperator(owner.panel.messageID);
    }

    MessageCancelThread(OrderButtonListener orderButtonListener)
    {
        owner = orderButtonListener;
    }

    final OrderButtonListener owner;
}
