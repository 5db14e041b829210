/*
 * Submits a withdraw application on its own thread with the session password. It then reports
 * success or failure in a message box anchored to the commit button.
 */
package allone.ex01.client.dialog.withdraw.simple2;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.config.Lang;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.WithdrawApplication;

import unnamed.TradeFacade;

class SendWithdrawThread extends Thread{
    final WithdrawApplication application ;
    final CommitWithdrawListener commitListener ;

    SendWithdrawThread(CommitWithdrawListener commitListener, WithdrawApplication application) {
        super();
        this.commitListener = commitListener;
        this.application = application ;
    }

    public void run(){
        try{
            boolean ret = TradeFacade.getInstance().submitWithdraw(JEDIContext.password, application) ;
            JOptionPane.showMessageDialog(commitListener.commitButton,
                    ret?Lang.TradeResult_SendWithdrawAppSucceed:
                        Lang.TradeResult_SendWithdrawAppFailed,
                        Lang.DialogTitle_SendWithdrawApp,
                        ret?JOptionPane.PLAIN_MESSAGE:JOptionPane.ERROR_MESSAGE) ;
        }finally{
            // The finally block queues the close on the event thread even when submitWithdraw
            // throws, so the form is always re-enabled and the dialog disposed.
            SwingUtilities.invokeLater(new CloseDialogTask(this)) ;
        }
    }
}
