/*
 * Confirms the add or edit dialog: builds a NewsSource from the trimmed name and URL fields, then
 * adds it when source is null or updates the store otherwise; the dialog closes on success or
 * stays open with an error.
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
 * “添加”或“编辑”对话框中“确定”按钮的监听器，
 * 根据 source 是新建还是修改，
 * 调用 Store 的 addSource() 或 updateSource()。
 */
class SourceEditAction implements ActionListener {
  final JTextField nameField;
  final JTextField urlField;
  /**
   * null means the dialog is adding, and the new source starts disabled; otherwise this is the
   * edited source, whose enabled flag is carried over.
   */
  final NewsSource source;
  final JButton button;
  final NewsSourceCtrlUI ui;

  SourceEditAction(NewsSourceCtrlUI ui,
                   JTextField nameField,
                   JTextField urlField,
                   NewsSource source,
                   JButton button) {
    this.ui = ui;
    this.nameField = nameField;
    this.urlField = urlField;
    this.source = source;
    this.button = button;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // 获取新闻源的名字以及URL地址
    String name = nameField.getText().trim();
    String url = urlField.getText().trim();
    // 创建一个新的新闻源对象
    NewsSource newSource = new NewsSource(name,
                                          url,
                                          source == null ?
                                          false : source.isEnabled());

    // Stays true when editing, as updateSource reports nothing and matches by the typed name;
    // adding is false only when addSource finds that name taken.
    boolean state = true;
    if (source == null) {
      // 添加一个新闻源
      state = ui.getNewSourceManager().getSourceStore().addSource(newSource);
    } else {
      // 修改已有的新闻源的数据
      ui.getNewSourceManager().getSourceStore().updateSource(newSource);
    }

    if (state) {
      // 成功，关闭对话框
      SwingUtilities.getWindowAncestor(button).dispose();
    } else {
      // 添加失败，提示用户
      JOptionPane.showMessageDialog(button, Lang.AddNewsSourceFailed);
    }
  }
}
