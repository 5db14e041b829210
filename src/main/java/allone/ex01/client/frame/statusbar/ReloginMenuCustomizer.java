/*
 * Fills the status item's network menu with a single relogin action, which calls ConfigManager's
 * relogin when chosen. MessageStatusBarItem runs customize on a cleared menu each time the menu is
 * requested, so the menu always holds exactly one item.
 */
package allone.ex01.client.frame.statusbar;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.PopupMenuCustomizer2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JPopupMenu;

import unnamed.ConfigManager;

class ReloginMenuCustomizer implements PopupMenuCustomizer2 {

    final MessageStatusBarItem item;

    ReloginMenuCustomizer(MessageStatusBarItem item) {
        super();
        this.item = item;
    }

    public void customize(JPopupMenu menu) {
        menu.add(new AbstractAction(Lang.CommLabel_Action_Relogin) {
            public void actionPerformed(ActionEvent e) {
                ConfigManager.getInstance().relogin();
            }
        });
    }

}
