/*
 * Disposes the window containing button whenever that button is clicked.
 */
package allone.ex01.client.news.source;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * 点击后关闭按钮所在的对话框。
 */
class CloseDialogAction implements ActionListener {
  final JButton button;
  final NewsSourceCtrlUI ui;

  CloseDialogAction(NewsSourceCtrlUI ui, JButton button) {
    this.ui = ui;
    this.button = button;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // getWindowAncestor returns null when button has no window ancestor, so dispose would then
    // throw.
    SwingUtilities.getWindowAncestor(button).dispose();
  }
}
