/*
 * Button listener passing each click to ui.deselectSource, which carries out the deselection; ui
 * is its only state.
 */
package allone.ex01.client.news.source;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * “取消选中”按钮监听器。
 */
class DeselectSourceAction implements ActionListener {
  final NewsSourceCtrlUI ui;

  DeselectSourceAction(NewsSourceCtrlUI ui) {
    this.ui = ui;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    ui.deselectSource();
  }
}
