/*
 * Button listener passing each click to ui.removeSelectItem, which removes the currently selected
 * item; ui is its only state.
 */
package allone.ex01.client.news.source;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 点击“移除”按钮时触发。
 */
class RemoveSourceAction implements ActionListener {
  final NewsSourceCtrlUI ui;

  RemoveSourceAction(NewsSourceCtrlUI ui) {
    this.ui = ui;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // 移除当前选中的项
    ui.removeSelectItem();
  }
}
