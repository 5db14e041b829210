/*
 * Runnable that swaps a new ChangePasswordPanel into the dialog returned by
 * InforSettingDialog.getInstance() and makes that dialog visible.
 */
package allone.ex01.client.menubar;

import javax.swing.Action;
import allone.ex01.client.dialog.InforSettingDialog;
import allone.ex01.client.frame.toolbar.ChangePasswordPanel;

class SystemBarChangePasswordTask implements Runnable {
    final Action action;

    SystemBarChangePasswordTask(final Action action) {
        super();
        this.action = action;
    }

    @Override
    public void run() {
        InforSettingDialog settingDialog = InforSettingDialog.getInstance();
        settingDialog.changeContentComponent(new ChangePasswordPanel());
        settingDialog.setVisible(true);
        // validate lays out the swapped-in panel once the dialog is shown, and repaint then
        // redraws it.
        settingDialog.validate();
        settingDialog.repaint();
    }
}
