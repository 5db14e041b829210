/*
 * Places a new order tied to the position's ticket through placeTrailingStop, on a worker thread.
 * It uses the validated limit and stop prices and the guaranteed flag, and passes the result to
 * the edit panel with trade type 2.
 */
package allone.ex01.client.frame.component;

import unnamed.OrderResult;
import unnamed.TradeFacade;

class ModifyOrderThread extends Thread
{

    final double limitPrice;
    final double stopPrice;
    final boolean guaranteed;
    final EditPositionSubmitTask task;

    ModifyOrderThread(EditPositionSubmitTask task, double limitPrice, double stopPrice, boolean guaranteed)
    {
        super();
        this.task = task;
        this.limitPrice = limitPrice;
        this.stopPrice = stopPrice;
        this.guaranteed = guaranteed;
    }

    public void run()
    {
        OrderResult r = TradeFacade.getInstance().placeTrailingStop(
        		task.action.editPanel.openPosition.getAccount(), 
        		task.action.editPanel.openPosition.getInstrument(), 
        		task.action.editPanel.openPosition.getBuySell()==0, 
        		limitPrice, stopPrice, 0, guaranteed, this.task.action.editPanel.openPosition.getTicket(), null);
		task.action.editPanel.dealWithResult(r, 2);
    }
}
