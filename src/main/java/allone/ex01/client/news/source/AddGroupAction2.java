/*
 * Handles the dialog's add button: the trimmed text of nameField goes to the group manager's
 * addGroup, and the window holding button closes on success or stays open with an error message.
 */
package allone.ex01.client.news.source;

import allone.ex01.client.config.Lang;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * 添加新分组，监听对话框中的“添加”按钮
 */
class AddGroupAction2 implements ActionListener {
  final JTextField nameField;
  final JButton button;
  final NewsSourceCtrlUI ui;

  AddGroupAction2(NewsSourceCtrlUI ui, JTextField nameField, JButton button) {
    this.ui = ui;
    this.nameField = nameField;
    this.button = button;
  }

  /**
   * An empty name is passed on unchecked; only addGroup's boolean decides whether the dialog
   * closes.
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    // 获取用户输入的新分组名
    String name = nameField.getText().trim();
    // 委托分组管理者添加分组
    if (ui.getNewSourceManager().getGroupManager().addGroup(name)) {
      // 添加成功，关闭对话框
      SwingUtilities.getWindowAncestor(button).dispose();
    } else {
      // 添加失败，提示用户
      JOptionPane.showMessageDialog(button, Lang.AddNewsGroupFailed);
    }
  }

}
