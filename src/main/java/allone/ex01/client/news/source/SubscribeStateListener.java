/*
 * Keeps ui.cancleSubscribeButton enabled only while usableTree's selected node is a non-root node
 * holding a NewsSource; every selection change re-evaluates this.
 */
package allone.ex01.client.news.source;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * 监听资源库树的选中变化，
 * 根据选中节点的类型启用或禁用 cancleSubscribeButton 按钮。
 */
class SubscribeStateListener implements TreeSelectionListener {
  final NewsSourceCtrlUI ui;

  SubscribeStateListener(NewsSourceCtrlUI ui) {
    this.ui = ui;
  }

  @Override
  public void valueChanged(TreeSelectionEvent e) {
    // Defaults to disabled, covering no selection and nodes without a NewsSource.
    boolean state = false;
    // Reads ui.usableTree directly instead of the event, so the result follows that tree's
    // selection.
    TreePath path = ui.usableTree.getSelectionPath();
    if (path != null) {
      Object tnode = path.getLastPathComponent();
      if (tnode instanceof DefaultMutableTreeNode) {
        DefaultMutableTreeNode tmpTnode = (DefaultMutableTreeNode) tnode;
        // 根节点上不应启用按钮
        if (!tmpTnode.isRoot() &&
            // 确保用户数据对象为 NewsSource
            tmpTnode.getUserObject() instanceof NewsSource) {
          state = true;
        }
      }
    }
    ui.cancleSubscribeButton.setEnabled(state);
  }
}
