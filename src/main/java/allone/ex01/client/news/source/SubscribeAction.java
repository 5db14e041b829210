/*
 * Subscribe button listener; it calls ui.subscribe with null, whereas the tree double-click passes
 * the clicked NewsSource.
 */
package allone.ex01.client.news.source;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * “订阅”按钮监听器。
 */
class SubscribeAction implements ActionListener {
  final NewsSourceCtrlUI ui;

  SubscribeAction(NewsSourceCtrlUI ui) {
    this.ui = ui;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    ui.subscribe(null);
  }

}
