package allone.ex01.client.frame.component;

import unnamed.OrderResult;
import unnamed.TradeFacade;

/**
 * Worker thread, so the server call does not block the event thread. dealWithResult queues the
 * display back onto the event thread.
 */
class ModifyOrderThread extends Thread
{

    final double limitPrice;
    final double stopPrice;
    final boolean guaranteed;
    final EditPositionSubmitTask task;

    ModifyOrderThread(EditPositionSubmitTask editposition_1, double d1, double d2, boolean flag)
    {
        super();
        task = editposition_1;
        limitPrice = d1;
        stopPrice = d2;
        guaranteed = flag;
    }

    public void run()
    {
        // A buy/sell code of 0 is passed as true, and any other code as false.
        OrderResult r = TradeFacade.getInstance().placeTrailingStop(
        		task.action.editPanel.openPosition.getAccount(), 
        		task.action.editPanel.openPosition.getInstrument(), 
        		task.action.editPanel.openPosition.getBuySell()==0, 
        		limitPrice, stopPrice, 0, guaranteed, this.task.action.editPanel.openPosition.getTicket(), null);
		task.action.editPanel.dealWithResult(r, 2);
    }
}
