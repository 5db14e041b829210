/*
 * Runnable that sets a fresh ChangePasswordPanel as the content of the dialog from
 * InforSettingDialog.getInstance() and shows it.
 */
package allone.ex01.client.menubar;

import allone.ex01.client.dialog.InforSettingDialog;
import allone.ex01.client.frame.toolbar.ChangePasswordPanel;

import javax.swing.Action;

class SystemBarNewChangePasswordTask implements Runnable {
    final Action action;

    SystemBarNewChangePasswordTask(final Action action) {
        super();
        this.action = action;
    }

    @Override
    public void run() {
        InforSettingDialog settingDialog = InforSettingDialog.getInstance();
        settingDialog.changeContentComponent(new ChangePasswordPanel());
        settingDialog.setVisible(true);
        // validate then repaint refresh the dialog so the replaced content is laid out and drawn.
        settingDialog.validate();
        settingDialog.repaint();
    }
}
