/*
 * On each click, disposes whichever window holds button, whether a dialog or a frame.
 */
package allone.ex01.client.news.source;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * 点击后关闭按钮所在的窗口。
 */
class CloseWindowAction implements ActionListener {
  final JButton button;
  final NewsSourceCtrlUI ui;

  CloseWindowAction(NewsSourceCtrlUI ui, JButton button) {
    this.ui = ui;
    this.button = button;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // If button is not yet inside any window, getWindowAncestor yields null and this throws.
    SwingUtilities.getWindowAncestor(button).dispose();
  }
}
