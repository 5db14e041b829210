/*
 * Tree cell renderer that keeps the default text and colors but picks icons by node content. Group
 * nodes get the open or closed folder icon depending on expansion. Source nodes, the root and
 * anything else get no icon.
 */
package allone.ex01.client.news;

import allone.ex01.client.news.source.NewsSource;
import allone.ex01.client.news.source.SourceGroup;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class NewsTreeRenderer extends DefaultTreeCellRenderer {

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		// The superclass returns itself, a JLabel reused for every row, with a default icon
		// already set. Each branch below must therefore set the icon explicitly.
		JLabel label = (JLabel) super.getTreeCellRendererComponent(tree, value,
				selected, expanded, leaf, row, hasFocus);

		if (value instanceof DefaultMutableTreeNode) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
			if (node.getUserObject() instanceof NewsSource) {
				label.setIcon(null);
			} else if (node.getUserObject() instanceof SourceGroup) {
				Icon folderIcon = null;
				if (expanded) {
					folderIcon = this.getOpenIcon();
				} else {
					folderIcon = this.getClosedIcon();
				}
				label.setIcon(folderIcon);
			} else {
				label.setIcon(null);
			}
		} else {
			label.setIcon(null);
		}
		return label;
	}
}
