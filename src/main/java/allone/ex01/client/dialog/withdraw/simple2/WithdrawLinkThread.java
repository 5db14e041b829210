/*
 * Closes the deposit/withdraw chooser and opens the configured deposit/withdraw link. It uses the
 * system browser for type SIMPLE2 and a browser window titled with the send-withdraw caption for
 * SIMPLE2_LINK.
 */
package allone.ex01.client.dialog.withdraw.simple2;

import allone.ex01.client.config.DBClientConfig;
import allone.ex01.client.config.Lang;
import allone.ex01.client.util.BrowserLauncher;

class WithdrawLinkThread extends Thread{
    final DepositButtonListener listener ;

    WithdrawLinkThread(DepositButtonListener listener) {
        super();
        this.listener = listener;

    }
    public void run(){
        WithdrawMainDialog_Simple2.getInstance().close();
        String withdrawAndDepositLink = DBClientConfig.getWithdrawAndDepositLink();
        // Any other type opens nothing, so the chooser simply closes.
        if(listener.panel.withdrawType.equalsIgnoreCase("SIMPLE2")){
            BrowserLauncher.launchBrowser(withdrawAndDepositLink);
        }else if(listener.panel.withdrawType.equalsIgnoreCase("SIMPLE2_LINK")){
            String title = Lang.DialogTitle_SendWithdrawApp;
            BrowserLauncher.launchBrowserWindow(withdrawAndDepositLink, title);
        }
    }
}
