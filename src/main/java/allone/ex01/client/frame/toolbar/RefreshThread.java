package allone.ex01.client.frame.toolbar;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.Lang;
import allone.ex01.client.dialog.LoadDataDialog;
import allone.ex01.client.util.CommDataUtil;

import unnamed.ClientConfig;
import unnamed.DataInitializer;

/**
 * Reloads the default account's data behind a loading dialog, then reports the result on the
 * status panel's label.
 */
class RefreshThread extends Thread {
    final RefreshActionListener listener;

    RefreshThread(RefreshActionListener refreshactionlistener) {
        super();
        listener = refreshactionlistener;
    }

    @Override
    public void run() {
        int i;

        LoadDataDialog.getInstance().showDialog();
        long s = CommDataUtil.getDefaultAccount();
        boolean flag = DataInitializer.getInstance().initAccountDetails(s);
        // Both branches close the dialog first. checkTimeFun gets the configured refresh time on
        // success and the timeout on failure.
        if (flag) {
            LoadDataDialog.getInstance().destroy();
            listener.statusPanel.successLabel.setForeground(ClientColor.Color_Refresh_Success);
            listener.statusPanel.successLabel.setText(Lang.LANG10011);
            i = ClientConfig.getInstance().getRefreshTime();
            listener.statusPanel.checkTimeFun(i);
        } else {
            LoadDataDialog.getInstance().destroy();
            listener.statusPanel.successLabel.setText(Lang.LANG10003);
            listener.statusPanel.successLabel.setForeground(ClientColor.Color_Refresh_Failed);
            i = ClientConfig.getInstance().getTimeout();
            listener.statusPanel.checkTimeFun(i);
        }
    }
}
