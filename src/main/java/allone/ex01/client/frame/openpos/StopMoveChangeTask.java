/*
 * Sends one new stop-move value for the editor's open position on its own thread, using the
 * position's account and correlated order ID. It then reports success or failure in a message
 * dialog placed over the editor's field, and this dialog is opened directly from the worker
 * thread.
 */
package allone.ex01.client.frame.openpos;

import allone.ex01.client.config.Lang;

import javax.swing.JOptionPane;

import unnamed.TradeFacade;

class StopMoveChangeTask extends Thread{
    final TradeTableCellEditor editor;
    final int newStopMove;

    StopMoveChangeTask(TradeTableCellEditor editor, int newStopMove){
        this.editor = editor;
        this.newStopMove = newStopMove;
    }

    @Override
	public void run(){
        boolean isSucceed = TradeFacade.getInstance().moveStop(editor.openPosition.getAccount(),
                    editor.openPosition.getCorOrderID(), newStopMove);
        if(isSucceed){
            JOptionPane.showMessageDialog(editor.field,
                    Lang.TradeResult_ChangeStopMoveSucceed);
        }else{
            JOptionPane.showMessageDialog(editor.field,
                    Lang.TradeResult_ChangeStopMoveFailed);
        }
    }
}
