/*
 * Validates the limit and stop prices typed into the edit panel and hands the request to one of
 * three worker threads. It runs on the event thread, queued there by SubmitEditPositionAction, so
 * it can show dialogs directly. When the position's ticket is no longer in AccountRegistry, the
 * user is told and the dialog closes. When the position has no linked order (ID zero or below), a
 * new order is placed through ModifyOrderThread; otherwise the linked order is deleted through
 * DeleteOrderThread2 or changed through ModifyCfdOrderThread. Any invalid price shows an error and
 * stops before a thread is started.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.Lang;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import unnamed.AccountRegistry;

class EditPositionSubmitTask
        implements Runnable
{

    final SubmitEditPositionAction action;

    EditPositionSubmitTask(SubmitEditPositionAction r)
    {
        super();
        action = r;
    }

    public void run()
    {
        	// the position is still open
        	if(AccountRegistry.getInstance().getTrade(action.editPanel.openPosition.getTicket())!=null)
        	{
        		// no linked order yet
        		if(action.editPanel.openPosition.getCorOrderID()<=0)
        		{
        			// The guaranteed flag is read only on this branch, because only the new-order
        			// request takes it.
        			boolean guaranteed = action.editPanel.isGuarateed();
        			double limitPrice=0;
        			// A non-zero code from isValueValid means the text is not a usable price; a
        			// failure while reading the value with getValue gets the same message.
        			if(action.editPanel.limitSpinner.isValueValid() != 0)
        			{
        				action.editPanel.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
        				return;
        			}
        			try
        			{
        				limitPrice = action.editPanel.limitSpinner.getValue();
        			}
        			catch (Exception e)
        			{
                        action.editPanel.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
                        return ;
        			}
        			
        			double stopPrice=0;
        			if(action.editPanel.stopSpinner.isValueValid() != 0)
        			{
        				action.editPanel.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
        				return ;
        			}
        			try
        			{
        				stopPrice = action.editPanel.stopSpinner.getValue();
        			}
        			catch (Exception e)
        			{
                        action.editPanel.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
                        return ;
        			}
    
        			// The submit controls are switched off before the thread starts, so another
        			// click cannot send the same request again while this one is pending.
        			action.editPanel.setEnableCommitComponents(false);
        			new ModifyOrderThread(this, limitPrice, stopPrice, guaranteed).start();
        		}
        		// a linked order exists: delete it when both prices are cleared, otherwise modify it
        		else
        		{
        				double limitPrice=0;
            			if(action.editPanel.limitSpinner.isValueValid() != 0)
            			{
            				action.editPanel.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
            				return;
            			}
            			try
            			{
            				limitPrice = action.editPanel.limitSpinner.getValue();
            			}
            			catch (Exception e)
            			{
                            action.editPanel.showErrorInDispatcherThread(Lang.Error_LimitPriceFormat);
                            return ;
            			}
            			
            			double stopPrice=0;
             			if(action.editPanel.stopSpinner.isValueValid() != 0)
             			{
             				action.editPanel.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
                    		return ;
             			}
             			try
            			{
            				stopPrice = action.editPanel.stopSpinner.getValue();
            			}
            			catch (Exception e)
            			{
                            action.editPanel.showErrorInDispatcherThread(Lang.Error_StopPriceFormat);
                            return ;
            			}
        			
                        // Both prices under 0.0001 count as cleared. For example, limit 0 and stop
                        // 0 delete the linked order, while limit 0 and stop 1.25 keep the order
                        // and modify it.
                        if(limitPrice < 0.0001 && stopPrice < 0.0001){
                            action.editPanel.setEnableCommitComponents(false);
                            new DeleteOrderThread2(this).start();
                        } else {
                            action.editPanel.setEnableCommitComponents(false);
                            new ModifyCfdOrderThread(this, limitPrice, stopPrice).start();
                        }
        		}
        	}
        	else
        	{
        		// The modal message blocks until it is dismissed; after that the dialog holding
        		// the panel is disposed.
        		JOptionPane.showMessageDialog(action.editPanel,
						Lang.Error_OpenPositionNotExist,
						Lang.TradeName_EditOpenPosition,
						JOptionPane.INFORMATION_MESSAGE);
        		Window window= SwingUtilities.getWindowAncestor(action.editPanel);
            	if(window != null)
            	{
            		window.dispose();
            	}
        	}
    }
}
