/*
 * JTree of news sources and source groups on a DefaultTreeModel whose root has no user object and
 * is labelled Lang.AllSubscription. The root's children are NewsSource nodes and SourceGroup
 * nodes. Each group node holds one node per member that the manager's store knows. Nodes are
 * matched by name or by equals, and their user objects are replaced in place. Nodes change without
 * model events, so changes end with updateUI to redraw the tree.
 */
package allone.ex01.client.news;

import allone.ex01.client.config.Lang;
import allone.ex01.client.news.source.NewsSource;
import allone.ex01.client.news.source.NewsSourceManager;
import allone.ex01.client.news.source.SourceGroup;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class RSSSourceTree extends JTree {

	private DefaultMutableTreeNode treeNode;

	private NewsSourceManager newsManager;

	public RSSSourceTree(NewsSourceManager manager) {
		super();
		this.newsManager = manager;
		this.initComponent();
	}

	private void initComponent() {
		initTree();
	}

	private void initTree() {
		this.setShowsRootHandles(true);
		treeNode = new DefaultMutableTreeNode();
		this.setModel(new DefaultTreeModel(treeNode));
		this.setCellRenderer(new NewsTreeRenderer());
	}

	/**
	 * Group and source nodes show their name, the root shows Lang.AllSubscription, and anything
	 * else falls back to JTree's default text.
	 */
	public String convertValueToText(Object value, boolean selected, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		if (value == null) {
			return "";
		}

		DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
		if (node.getUserObject() instanceof SourceGroup) {
			return ((SourceGroup) node.getUserObject()).getName();
		} else if (node.getUserObject() instanceof NewsSource) {
			return ((NewsSource) node.getUserObject()).getName();
		} else if (node.isRoot()) {
			return Lang.AllSubscription;
		} else {
			return super.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
		}
	}

	/**
	 * Unknown names are ignored. A top-level node with the same name gets its user object
	 * replaced. Otherwise a new top-level node is appended, even if the source already sits inside
	 * a group.
	 */
	public void addSource(String source) {
		NewsSource news = this.newsManager.getSourceStore().getSource(source);
		if (news == null) {
			return;
		}
		if (updateData(treeNode, news) == false) {
			treeNode.add(new DefaultMutableTreeNode(news));
		}
		this.updateUI();
	}

	/**
	 * Replaces each NewsSource user object with the same name at any depth, descending into
	 * non-leaf nodes of other kinds. The return value only says whether a direct child matched.
	 * For example, with root [S1, G{S1, S2}] updated with S1, both S1 nodes get the new object and
	 * the result is true.
	 */
	private boolean updateData(DefaultMutableTreeNode treeNode, NewsSource news) {
		Enumeration children = treeNode.children();
		boolean found = false;
		while (children.hasMoreElements()) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) children
					.nextElement();
			Object userObject = node.getUserObject();

			if (userObject instanceof NewsSource) {
				if (((NewsSource) userObject).getName().equals(news.getName())) {
					node.setUserObject(news);
					found = true;
				}
			} else {
				if (!node.isLeaf()) {
					updateData(node, news);
				}
			}
		}
		return found;
	}

	/**
	 * Replaces the first direct child holding a group of the same name and returns true. Otherwise
	 * it descends into non-leaf, non-group children, and their results leave the return false.
	 */
	private boolean updateData(DefaultMutableTreeNode treeNode,
			SourceGroup group) {
		Enumeration children = treeNode.children();
		while (children.hasMoreElements()) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) children
					.nextElement();
			Object userObject = node.getUserObject();
			if (userObject instanceof SourceGroup) {
				if (((SourceGroup) userObject).getName().equals(group.getName())) {
					node.setUserObject(group);
					return true;
				}
			} else {
				if (!node.isLeaf()) {
					updateData(node, group);
				}
			}
		}
		return false;
	}

	/**
	 * A group already present gets its user object replaced. A new group node starts with no
	 * children until addSourceToGroup fills it.
	 */
	public void addGroup(String groupName) {
		SourceGroup group = this.newsManager.getGroupManager().getGroup(groupName);
		if (updateData(treeNode, group) == false) {
			treeNode.add(new DefaultMutableTreeNode(group));
		}
		this.updateUI();
	}

	public void removeResource(NewsSource news) {
		this.removeResource(treeNode, news);
		this.updateUI();
	}

	/**
	 * Each top-level node whose object equals the named group is rebuilt from the group's full
	 * member list. The source must therefore already be a member of that group in the manager.
	 */
	public void addSourceToGroup(String group, String source) {
		// rebuilds the whole group node
		SourceGroup ngroup = this.newsManager.getGroupManager().getGroup(group);
		Enumeration enm = this.treeNode.children();
		while (enm.hasMoreElements()) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) enm
					.nextElement();
			if (node.getUserObject().equals(ngroup)) {
				node.setUserObject(ngroup);
				validateGroupNode(node);
			}
		}
	}

	/**
	 * Drops all children and re-adds one node per member name the store still knows. For example,
	 * members {a, b, x} with x missing from the store leave two children.
	 */
	private void validateGroupNode(DefaultMutableTreeNode node) {
		SourceGroup group = (SourceGroup) node.getUserObject();
		String[] sourcesName = group.getSources();
		node.removeAllChildren();
		for (String name : sourcesName) {
			NewsSource src = this.newsManager.getSourceStore().getSource(name);
			if (src != null) {
				node.add(new DefaultMutableTreeNode(src));
			}
		}
		this.updateUI();
	}

	/**
	 * Rebuilds the group from its current member list. The source disappears only once
	 * group.getSources() no longer names it.
	 */
	public void removeSourceFromGroup(NewsSource news, SourceGroup group) {
		Enumeration enm = this.treeNode.children();
		while (enm.hasMoreElements()) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) enm
					.nextElement();
			if (node.getUserObject().equals(group)) {
				node.setUserObject(group);
				validateGroupNode(node);
			}
		}
	}

	/**
	 * Detaches the node itself when it equals src, then visits only the children that equal src.
	 * Those children are collected first so that detaching does not disturb the enumeration. A
	 * match below a non-matching node, such as a source inside a group when called on the root,
	 * stays in place.
	 */
	private void removeResource(DefaultMutableTreeNode node, Object src) {
		Object userObject = node.getUserObject();
		if (userObject != null && userObject.equals(src)) {
			((DefaultMutableTreeNode) node.getParent()).remove(node);
		}
		if (node.getChildCount() > 0) {
			Enumeration enm = node.children();
			List nList = new ArrayList();
			while (enm.hasMoreElements()) {
				DefaultMutableTreeNode n = (DefaultMutableTreeNode) enm
						.nextElement();
				if (n.getUserObject() != null && n.getUserObject().equals(src)) {
					nList.add(n);
				}
			}
			for (DefaultMutableTreeNode n : (List<DefaultMutableTreeNode>) nList) {
				removeResource(n, src);
			}
		}
	}

	public void removeGroup(SourceGroup group) {
		this.removeResource(this.treeNode, group);
		this.updateUI();
	}

	public void clear() {
		this.treeNode.removeAllChildren();
		this.updateUI();
	}

	/**
	 * Only selected group nodes count. No selection gives an empty array.
	 */
	public SourceGroup[] getSelectedSourceGroup() {
		List nList = new ArrayList();
		TreePath[] paths = this.getSelectionPaths();
		if (paths != null) {
			for (TreePath path : paths) {
				DefaultMutableTreeNode lastNode = (DefaultMutableTreeNode) path
						.getLastPathComponent();
				if (lastNode.getUserObject() instanceof SourceGroup) {
					nList.add((SourceGroup) lastNode.getUserObject());
				}
			}
		}
		return (SourceGroup[]) nList.toArray(new SourceGroup[0]);
	}

	/**
	 * Maps each group to the sources selected inside it and skips top-level sources. For example,
	 * selecting S1 and S2 under G and S3 at top level gives {G: [S1, S2]}. Grouping relies on
	 * SourceGroup's equals and hashCode.
	 */
	public Map getSelectedSourceInGroup() {
		Map map = new HashMap();
		TreePath[] paths = this.getSelectionPaths();
		if (paths != null) {
			for (TreePath path : paths) {
				DefaultMutableTreeNode lastNode = (DefaultMutableTreeNode) path
						.getLastPathComponent();
				if (lastNode != null
						&& lastNode.getUserObject() instanceof NewsSource
						&& ((DefaultMutableTreeNode) lastNode.getParent()) != null
						&& ((DefaultMutableTreeNode) lastNode.getParent())
								.getUserObject() instanceof SourceGroup) {
					Object group = ((DefaultMutableTreeNode) lastNode
							.getParent()).getUserObject();
					List nList;
					if (map.containsKey(group)) {
						nList = (ArrayList) map.get(group);
					} else {
						nList = new ArrayList();
						map.put((SourceGroup) group, nList);
					}
					nList.add((NewsSource) lastNode.getUserObject());
				}
			}
		}
		return map;
	}

	/**
	 * Returns only the selected sources that are not inside a group, so the selection above gives
	 * [S3].
	 */
	public NewsSource[] getSelectedSource() {
		List resultList = new ArrayList();
		TreePath[] paths = this.getSelectionPaths();
		if (paths != null) {
			for (TreePath path : paths) {
				DefaultMutableTreeNode lastNode = (DefaultMutableTreeNode) path
						.getLastPathComponent();
				if (lastNode != null
						&& lastNode.getUserObject() instanceof NewsSource
						&& ((DefaultMutableTreeNode) lastNode.getParent()) != null) {
					if (!(((DefaultMutableTreeNode) lastNode.getParent())
							.getUserObject() instanceof SourceGroup)) {
						resultList.add((NewsSource) lastNode.getUserObject());
					}
				}
			}
		}
		return (NewsSource[]) resultList.toArray(new NewsSource[0]);
	}

	/**
	 * Replaces matching source objects by name throughout the tree and never adds a node.
	 */
	public void updateSource(NewsSource newsSource) {
		this.updateData(treeNode, newsSource);
		this.updateUI();
	}
}
