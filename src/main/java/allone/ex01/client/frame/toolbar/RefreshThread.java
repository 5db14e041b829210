/*
 * Reloads the default account's details on a worker thread while a loading dialog is shown. It
 * then writes the outcome into the status panel's label, coloured for success or failure, and
 * passes a delay to the panel's checkTimeFun. Success uses the configured refresh time and failure
 * uses the configured timeout, so the two outcomes can wait different lengths.
 */
package allone.ex01.client.frame.toolbar;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.Lang;
import allone.ex01.client.dialog.LoadDataDialog;
import allone.ex01.client.util.CommDataUtil;

import unnamed.ClientConfig;
import unnamed.DataInitializer;

class RefreshThread extends Thread {
    final RefreshActionListener listener;

    RefreshThread(RefreshActionListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void run() {
        int delay;

        // The dialog is shown before the blocking load and is destroyed in both branches once the
        // load returns.
        LoadDataDialog.getInstance().showDialog();
        long accountId = CommDataUtil.getDefaultAccount();
        boolean loaded = DataInitializer.getInstance().initAccountDetails(accountId);
        if (loaded) {
            LoadDataDialog.getInstance().destroy();
            listener.statusPanel.successLabel.setForeground(ClientColor.Color_Refresh_Success);
            listener.statusPanel.successLabel.setText(Lang.LANG10011);
            delay = ClientConfig.getInstance().getRefreshTime();
            listener.statusPanel.checkTimeFun(delay);
        } else {
            LoadDataDialog.getInstance().destroy();
            listener.statusPanel.successLabel.setText(Lang.LANG10003);
            listener.statusPanel.successLabel.setForeground(ClientColor.Color_Refresh_Failed);
            delay = ClientConfig.getInstance().getTimeout();
            listener.statusPanel.checkTimeFun(delay);
        }
    }
}
