/*
 * Runnable that places a new ChangeCapitalPasswordPanel in the dialog returned by
 * InforSettingDialog.getInstance() and makes that dialog visible.
 */
package allone.ex01.client.menubar;

import allone.ex01.client.dialog.InforSettingDialog;
import allone.ex01.client.frame.toolbar.ChangeCapitalPasswordPanel;

import javax.swing.Action;

class SystemBarNewChangeCapitalPasswordTask implements Runnable {
    final Action action;

    SystemBarNewChangeCapitalPasswordTask(final Action action) {
        super();
        this.action = action;
    }

    @Override
    public void run() {
        InforSettingDialog settingDialog = InforSettingDialog.getInstance();
        settingDialog.changeContentComponent(new ChangeCapitalPasswordPanel());
        settingDialog.setVisible(true);
        // Layout is redone after showing so the newly set content panel gets sized, and the dialog
        // is then repainted.
        settingDialog.validate();
        settingDialog.repaint();
    }
}
