/*
 * Subscribes a news source when its node in the tree is double-clicked with the left button,
 * passing the node's NewsSource to ui.subscribe.
 */
package allone.ex01.client.news.source;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * 监听资源库树中的双击事件，
 * 双击新闻源时将其订阅。
 */
class SourceDoubleClickListener extends MouseAdapter {
  final NewsSourceCtrlUI ui;

  SourceDoubleClickListener(NewsSourceCtrlUI ui) {
    this.ui = ui;
  }

  /**
    * 当“资源库树”被鼠标左键双击了，
    * 就订阅被双击的新闻源
    */
  @Override
  public void mouseClicked(MouseEvent evt) {
    // The event source is cast to JTree, so this listener must only be added to a JTree.
    JTree theTree = (JTree) evt.getSource();
    if (SwingUtilities.isLeftMouseButton(evt) &&
        evt.getClickCount() == 2) {
      // Reads the tree's current selection, not the clicked point; the root and nodes not holding
      // a NewsSource are ignored.
      TreePath path = theTree.getSelectionPath();
      if (path != null) {
        Object tnode = path.getLastPathComponent();
        if (tnode instanceof DefaultMutableTreeNode) {
          DefaultMutableTreeNode tmpTnode = (DefaultMutableTreeNode) tnode;
          if (!tmpTnode.isRoot()) {
            Object uobj = tmpTnode.getUserObject();
            if (uobj instanceof NewsSource) {
              NewsSource source = (NewsSource) uobj;
              ui.subscribe(source);
            }
          }
        }
      }
    }
  }
}
