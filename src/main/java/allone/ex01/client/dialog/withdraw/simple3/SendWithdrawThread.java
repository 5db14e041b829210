/*
 * Submits one withdraw application on its own thread, so the blocking server call does not freeze
 * the event thread. It reports success or failure in a message dialog, then queues
 * EnableAfterSendRunnable to restore and close the form.
 */
package allone.ex01.client.dialog.withdraw.simple3;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.config.Lang;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.WithdrawApplication;

import unnamed.TradeFacade;

/**
 * 发送出金申请并提示结果的线程
 */
class SendWithdrawThread extends Thread{
	
	final CommitListener commitListener;
	final WithdrawApplication w;
	
	SendWithdrawThread(CommitListener commitListener, WithdrawApplication w){
		this.commitListener = commitListener;
		this.w = w;
	}
	
	public void run(){
		try {
			boolean ok = TradeFacade.getInstance().submitWithdraw(JEDIContext.password, w);
			JOptionPane.showMessageDialog(commitListener.button, ok ? Lang.TradeResult_SendWithdrawAppSucceed : Lang.TradeResult_SendWithdrawAppFailed, Lang.DialogTitle_SendWithdrawApp, ok ? JOptionPane.PLAIN_MESSAGE : JOptionPane.ERROR_MESSAGE);
		} finally {
			// Placed in finally so the form is unlocked and closed even if the submission throws.
			SwingUtilities.invokeLater(new EnableAfterSendRunnable(this));
		}
	}
}
