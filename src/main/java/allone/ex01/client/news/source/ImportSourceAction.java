/*
 * Button listener passing each click to ui.importSource, which carries out the import; ui is its
 * only state.
 */
package allone.ex01.client.news.source;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * “导入”按钮监听器。
 */
class ImportSourceAction implements ActionListener {
  final NewsSourceCtrlUI ui;

  ImportSourceAction(NewsSourceCtrlUI ui) {
    this.ui = ui;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    ui.importSource();
  }
}
