/*
 * Button listener passing each click to ui.cancelSubscribe, which does the unsubscribing; ui is
 * its only state.
 */
package allone.ex01.client.news.source;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * “取消订阅”按钮监听器。
 */
class CancelSubscribeAction implements ActionListener {
  final NewsSourceCtrlUI ui;

  CancelSubscribeAction(NewsSourceCtrlUI ui) {
    this.ui = ui;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    ui.cancelSubscribe();
  }

}
