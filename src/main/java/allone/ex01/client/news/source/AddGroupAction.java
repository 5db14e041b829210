/*
 * Button listener that opens the panel's add-group dialog on each action event; it holds only the
 * panel.
 */
package allone.ex01.client.news.source;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddGroupAction implements ActionListener {
    final NewsSourceCtrlUI panel;

    AddGroupAction(NewsSourceCtrlUI panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        this.panel.showGroupAddDialog();
    }
}
