/*
 * Cancels the order linked to the position being edited on its own thread, so the cancel call does
 * not block the event thread, then reports the outcome back on the event thread.
 * EditPositionSubmitTask starts it when both entered prices are cleared. It reaches the account
 * and the linked order ID through that task's action and edit panel.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.Lang;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import unnamed.TradeFacade;

class DeleteOrderThread2  extends Thread{

    final EditPositionSubmitTask task;

    DeleteOrderThread2(EditPositionSubmitTask editpositiontask){
        task = editpositiontask;
    }

    @Override
    public void run(){
        boolean result = TradeFacade.getInstance().cancelOrder(
                task.action.editPanel.openPosition.getAccount(),
                task.action.editPanel.openPosition.getCorOrderID()
        );
        // The dialogs and the window are handled on the event thread; the cancel call above stays
        // on this thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // Success and failure differ only in message text and icon, and both paths dispose
                // the dialog afterwards; because showMessageDialog is modal, the window closes
                // only after the user dismisses the message.
                if(result){
                    JOptionPane.showMessageDialog(task.action.editPanel, 
                    		Lang.DelOrderSucceed, 
                            Lang.TradeName_DeleteOrder, 
                            JOptionPane.PLAIN_MESSAGE );
                    Window window= SwingUtilities.getWindowAncestor(task.action.editPanel);
                    if(window != null)
                	{
                		window.dispose();
                	}
                } else {
                    JOptionPane.showMessageDialog(task.action.editPanel, 
                    		Lang.Error_DelOrderFailed,
                            Lang.TradeName_DeleteOrder, 
                            JOptionPane.ERROR_MESSAGE );
                    Window window= SwingUtilities.getWindowAncestor(task.action.editPanel);
                    if(window != null)
                	{
                		window.dispose();
                	}
                }
            }
        });
    }
}
