/*
 * Applies the configuration held by ui, then disposes the window containing button.
 */
package allone.ex01.client.news.source;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * “应用”按钮监听器，
 * 应用配置后关闭对话框。
 */
class ApplyConfigAction implements ActionListener {
  final JButton button;
  final NewsSourceCtrlUI ui;

  ApplyConfigAction(NewsSourceCtrlUI ui, JButton button) {
    this.ui = ui;
    this.button = button;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // If applyConfig throws, dispose is skipped and the dialog stays open.
    ui.applyConfig();
    SwingUtilities.getWindowAncestor(button).dispose();
  }
}
