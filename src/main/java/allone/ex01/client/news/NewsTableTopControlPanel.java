/*
 * Toolbar panel that holds a tree-shaped filter combo box and a Manage button. The combo's popup
 * shows an RSSSourceTree filled from NewsSourceManager.DEFAULT. The selected TreePath (the root, a
 * group or a source) is the filter, and getFilterSource turns it into source names. Item and
 * action listeners added to the panel are forwarded to the combo, and the panel registers a store
 * listener with the source manager.
 */
package allone.ex01.client.news;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.GradientButton;
import allone.ex01.client.news.source.NewsSource;
import allone.ex01.client.news.source.NewsSourceManager;
import allone.ex01.client.news.source.NewsSourceStoreListener;
import allone.ex01.client.news.source.SourceGroup;
import allone.ex01.client.panel.TopControlPanel;

import com.jidesoft.combobox.TreeComboBox;
import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class NewsTableTopControlPanel extends TopControlPanel {

	RSSSourceTree usingTree;

	private TreeComboBox filterBox;

	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * initFilterTree registers it.
	 */
	NewsSourceStoreListener newsSrcListener = new ControlPanelSourceListener(
			this);

	/**
	 * Order matters: initComponent creates filterBox, and layoutComponent then places it.
	 */
	public NewsTableTopControlPanel() {
		super();
		initComponent();
		layoutComponent();
		registerListener();
	}

	public void addItemListener(ItemListener listener) {
		filterBox.addItemListener(listener);
	}

	public void removeItemListener(ItemListener listener) {
		filterBox.removeItemListener(listener);
	}

	public void setSelectionPath(TreePath path) {
		filterBox.setSelectedItem(path);
	}

	/**
	 * Combo items are TreePaths. The cast throws ClassCastException for any other item.
	 */
	public TreePath getSelectedPath() {
		return (TreePath) filterBox.getSelectedItem();
	}

	/**
	 * get selected element filter.
	 * 
	 * @return names of the selected sources, or null
	 */
	public String[] getFilterSource() {
		// A source node gives its own name and a group node gives its member names in a fresh
		// array. The root or an empty selection falls through to null.
		Object selected = filterBox.getSelectedItem();
		if (selected != null && selected instanceof TreePath) {
			DefaultMutableTreeNode lastNode = (DefaultMutableTreeNode) ((TreePath) selected)
					.getLastPathComponent();
			if (lastNode.getUserObject() instanceof NewsSource) {
				NewsSource source = (NewsSource) lastNode.getUserObject();
				return new String[] { source.getName() };
			} else if (lastNode.getUserObject() instanceof SourceGroup) {
				SourceGroup group = (SourceGroup) lastNode.getUserObject();
				String[] sources = group.getSources();
				List<String> sourceList = new ArrayList<String>(Arrays
						.asList(sources));
				return sourceList.toArray(new String[0]);
			}
		}
		return null;
	}

	private void layoutComponent() {
		JPanel comboPanel = new JPanel();
		comboPanel.setOpaque(false);
		comboPanel.setLayout(new JideBoxLayout(comboPanel, JideBoxLayout.X_AXIS,
				5));
		// Both components use JideBoxLayout's "fix" constraint and sit 5 pixels apart along the x
		// axis.
		comboPanel.add(this.filterBox, "fix");
		GradientButton button = new GradientButton(Lang.Manage);
		button.setLabelMargin(new Insets(0, 4, 0, 4));
		button.addActionListener(new ManageSourcesListener(this));
		comboPanel.add(button, "fix");

		this.setLayout(new BorderLayout());
		this.add(comboPanel);
	}

	private void initComponent() {
		// initFilterTree must run first, because the combo's constructor argument and every
		// override below read usingTree.
		initFilterTree();
		filterBox = new TreeComboBox(usingTree.getModel()) {

			// These overrides make the combo use usingTree itself, with its model and renderer,
			// rather than a tree it builds. The popup therefore shows the nodes that the tree's
			// add and remove methods change.
			protected JTree createTree(TreeModel model) {
				return usingTree;
			}

			@Override
			public TreeModel getTreeModel() {
				return usingTree.getModel();
			}

			@Override
			public JTree getTree() {
				return usingTree;
			}

			@Override
			protected String convertElementToString(Object value) {
				if (value instanceof TreePath) {
					DefaultMutableTreeNode node = (DefaultMutableTreeNode) ((TreePath) value)
							.getLastPathComponent();
					if (node.getUserObject() instanceof SourceGroup) {
						return ((SourceGroup) node.getUserObject()).getName();
					} else if (node.getUserObject() instanceof NewsSource) {
						return ((NewsSource) node.getUserObject()).getName();
					} else if (node.isRoot()) {
						return Lang.AllSubscription;
					}
				}

				return "";
			}

			@Override
			public TreeCellRenderer getCellRenderer() {
				return usingTree.getCellRenderer();
			}
		};
		// Starts with the root selected, for which getFilterSource returns null.
		this.filterBox.setSelectedItem(new TreePath(usingTree.getModel()
				.getRoot()));
	}

	private void initFilterTree() {
		usingTree = new RSSSourceTree(NewsSourceManager.DEFAULT);
		NewsSourceManager.DEFAULT.addStoreListener(newsSrcListener);
		// Each source first gets a top-level node. Each group the manager still returns is then
		// added and filled.
		for (String key : NewsSourceManager.DEFAULT.getSourceStore().getSourceNames()) {
			usingTree.addSource(key);
		}
		for (String key : NewsSourceManager.DEFAULT.getGroupManager().getGroupNames()) {
			SourceGroup group = NewsSourceManager.DEFAULT.getGroupManager()
					.getGroup(key);
			if (group != null) {
				usingTree.addGroup(key);
				// addSourceToGroup rebuilds the whole group node from its member list. After the
				// first member the node is already complete, and each later call rebuilds it
				// again.
				for (String key1 : group.getSources()) {
					usingTree.addSourceToGroup(key, key1);
				}
			}
		}
	}

	public void addActionListener(ActionListener listener) {
		filterBox.addActionListener(listener);
	}

	public void removeActionListener(ActionListener listener) {
		filterBox.removeActionListener(listener);
	}

	private void registerListener() {
		this.addAncestorListener(new AncestorDetachListener(this));
	}
}
