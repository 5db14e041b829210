/*
 * Runnable that puts a new ChangePasswordPanel into the dialog from
 * InforSettingDialog.getInstance() and shows it.
 */
package allone.ex01.client.menubar;

import javax.swing.Action;
import allone.ex01.client.dialog.InforSettingDialog;
import allone.ex01.client.frame.toolbar.ChangePasswordPanel;

class SystemMenuBarChangePasswordTask implements Runnable {
    final Action action;

    SystemMenuBarChangePasswordTask(final Action action) {
        super();
        this.action = action;
    }

    @Override
    public void run() {
        InforSettingDialog settingDialog = InforSettingDialog.getInstance();
        settingDialog.changeContentComponent(new ChangePasswordPanel());
        settingDialog.setVisible(true);
        // validate after setVisible lays out the replaced content, and repaint then redraws the
        // dialog.
        settingDialog.validate();
        settingDialog.repaint();
    }
}
