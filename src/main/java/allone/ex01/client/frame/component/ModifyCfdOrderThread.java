/*
 * Changes the limit and stop prices of the order already linked to the position, on a worker
 * thread, and passes the result to the edit panel with trade type 6. The position's lots are sent
 * again, along with the stop-move gap and expiry of the order cached in AccountRegistry, so only
 * the two prices differ.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.util.TimeUtil;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;

import unnamed.AccountRegistry;
import unnamed.OrderResult;
import unnamed.TradeFacade;

class ModifyCfdOrderThread extends Thread
{

    final double limitPrice;
    final double stopPrice;
    final EditPositionSubmitTask task;

    ModifyCfdOrderThread(EditPositionSubmitTask task, double limitPrice, double stopPrice)
    {
        super();
        this.task = task;
        this.limitPrice = limitPrice;
        this.stopPrice = stopPrice;
    }

    public void run()
    {
    	TOrders4CFD ted = AccountRegistry.getInstance().getOrder(Long.valueOf(task.action.editPanel.openPosition.getCorOrderID()));
    	OrderResult r = TradeFacade.getInstance().modifyOrder(task.action.editPanel.openPosition.getAccount(),
    			task.action.editPanel.openPosition.getCorOrderID(), 
    			task.action.editPanel.openPosition.getLots(), ted.getStopMoveGap(), 
    			limitPrice, stopPrice, 
    			ted.getExpiryTime() == null ? null : TimeUtil.formatToDBTime(ted.getExpiryTime()), 0.0, 
    			0.0, false);
		task.action.editPanel.dealWithResult(r, 6);
    }
}
