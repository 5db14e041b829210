/*
 * Three-part news browser: a tree of news sources and groups on the left, a filtered and sortable
 * table of cached items at the top right, and the selected item's description below it. The tree,
 * the top control panel and the table are wired through listener classes that each receive this
 * panel. The table model checks each item against the categories returned by the top control
 * panel. Cached news is loaded while the panel is built, and later items reach the model through
 * its listener on the news cache.
 */
package allone.ex01.client.news;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.MTP3ClientTable;
import allone.ex01.client.frame.component.MTP3SortableTableModel;
import allone.ex01.client.news.source.NewsSourceManager;
import allone.ex01.client.news.source.SourceGroup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import unnamed.FeedItem;

public class NewsMessagePanel extends JPanel {

	RSSSourceTree usingTree;

	NewsTableTopControlPanel topCtrlPanel;

	NewsTableModel tableModel;

	MTP3ClientTable newsTable;

	private JTextArea newsArea;

	private TreePath initFilterItem;

	/**
	 * Replaced by updateDetail with each non-null item shown in the detail area.
	 */
	FeedItem initNewsData;

	/**
	 * Kept as a field so the exact instance registered on NewsSourceManager.DEFAULT can be
	 * referred to again.
	 */
	final MessagePanelSourceListener sourceListener = new MessagePanelSourceListener(this);

	public NewsMessagePanel(TreePath initFilterItem, FeedItem initNewsData) {
		this.initFilterItem = initFilterItem;
		this.initNewsData = initNewsData;
		// Components must exist before layoutComponent places them in the split panes.
		initComponent();
		layoutComponent();
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		setPreferredSize(new Dimension(700, 430));
	}

	private void initComponent() {
		// The control panel is built before the table, whose filter reads it, and registerListener
		// runs last because it attaches to topCtrlPanel.
		initFilterCtrlPanel();
		initFilterTree();
		initNewsTable();
		newsArea = new JTextArea();
		newsArea.setEditable(false);
		newsArea.setWrapStyleWord(true);
		newsArea.setAutoscrolls(true);
		newsArea.setLineWrap(true);
		registerListener();
	}

	private void layoutComponent() {
		JPanel contentPanel = new JPanel(new BorderLayout());
		JSplitPane filterSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		filterSplitPane.setLeftComponent(createFilterTreePanel());
		JSplitPane newsSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		newsSplitPane.setTopComponent(createTablePanel());
		newsSplitPane.setBottomComponent(createDetailPanel());
		// The table area starts 250 pixels tall and the tree 150 pixels wide.
		newsSplitPane.setDividerLocation(250);
		filterSplitPane.setRightComponent(newsSplitPane);
		filterSplitPane.setDividerLocation(150);
		contentPanel.add(filterSplitPane);
		setLayout(new BorderLayout());
		add(contentPanel);
	}

	private void initFilterCtrlPanel() {
		topCtrlPanel = new NewsTableTopControlPanel();
		topCtrlPanel.setSelectionPath(initFilterItem);
		topCtrlPanel.addItemListener(new NewsFilterBoxListener(this));
	}

	private void initFilterTree() {
		usingTree = new RSSSourceTree(NewsSourceManager.DEFAULT);
		// All sources are added first, then groups. Each source in a group is enabled in
		// the shared store and attached under its group node.
		for (String str : NewsSourceManager.DEFAULT.getSourceStore().getSourceNames()) {
			usingTree.addSource(str);
		}
		for (String str : NewsSourceManager.DEFAULT.getGroupManager().getGroupNames()) {
			usingTree.addGroup(str);
			SourceGroup group = NewsSourceManager.DEFAULT.getGroupManager().getGroup(str);
			if (group != null) {
				for (String str2 : group.getSources()) {
					NewsSourceManager.DEFAULT.getSourceStore().enableRefresh(str2);
					usingTree.addSourceToGroup(group.getName(), str2);
				}
			}
		}
		usingTree.setSelectionPath(initFilterItem);
		// Only one tree path can be selected at a time.
		usingTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		usingTree.getSelectionModel().setSelectionPath(initFilterItem);
		usingTree.getSelectionModel().addTreeSelectionListener(new NewsTreeSelectionListener(this));
	}

	private void initNewsTable() {
		tableModel = new NewsTableModel() {
			// Returns false for ids missing from the cache, true for every item when no filter
			// source is set, and otherwise true if the item has any listed category; with sources
			// A and B, an item in B passes and one only in C does not.
			public boolean filter(String item) {
				FeedItem data = NewsSourceManager.DEFAULT.getNewsCache().getNewsItem(item);
				if (data == null) {
					return false;
				}
				String[] source = getFilterSource();
				if (source == null) {
					return true;
				}
				for (String str : source) {
					if (data.hasCategory(str)) {
						return true;
					}
				}
				return false;
			}

			@Override
			public boolean filter(Object item) {
				// Casts to String, so a non-String item throws ClassCastException.
				return filter((String) item);
			}
		};
		// The comparator is set on the sortable wrapper that becomes the table's model, not on
		// tableModel itself.
		newsTable = new NewsTable(new MTP3SortableTableModel(tableModel));
		((MTP3SortableTableModel) newsTable.getModel()).setComparator(new NewsSortComparator());
		newsTable.setDefaultCellRenderer(new NewsTableCellRenderer());
		// Current cache contents are loaded before the model subscribes to the cache for later
		// news.
		initTableData();
		NewsSourceManager.DEFAULT.getNewsCache().addListener(tableModel);
		newsTable.getSelectionModel().addListSelectionListener(new NewsTableSelectionListener(this));
	}

	private void initTableData() {
		List<FeedItem> allNews = (List<FeedItem>) NewsSourceManager.DEFAULT.getNewsCache().getAllNews();
		for (FeedItem data : allNews) {
			tableModel.receiveNews(data, false);
		}
		// The refresh is queued on the event dispatch thread to run after the current work
		// finishes.
		SwingUtilities.invokeLater(new NewsRefreshTask(this));
	}

	final void updateDetail(final FeedItem newsData) {
		// A null item is ignored, so the previous description stays on screen.
		if (newsData == null) {
			return;
		}
		this.initNewsData = newsData;
		newsArea.setText(initNewsData.getDescription());
	}

	/**
	 * A null result turns off category filtering in the table model.
	 */
	final String[] getFilterSource() {
		return topCtrlPanel.getFilterSource();
	}

	private JPanel createFilterTreePanel() {
		JPanel filterPanel = new JPanel(new BorderLayout());
		filterPanel.add(new JScrollPane(usingTree));
		return filterPanel;
	}

	private JPanel createTablePanel() {
		JPanel tablePanel = new JPanel(new BorderLayout());
		tablePanel.add(topCtrlPanel, BorderLayout.NORTH);
		tablePanel.add(new JScrollPane(newsTable));
		return tablePanel;
	}

	private JPanel createDetailPanel() {
		JPanel detailPanel = new JPanel(new BorderLayout());
		detailPanel.add(new JScrollPane(newsArea));
		detailPanel.add(createBrowserCtrlPanel(), BorderLayout.SOUTH);
		return detailPanel;
	}

	private JPanel createBrowserCtrlPanel() {
		JPanel browserCtrlPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 3));
		JButton openBrowserBtn = new JButton(Lang.OpenInBrowser);
		openBrowserBtn.addActionListener(new OpenInBrowserListener(this));
		JButton closeBtn = new JButton(Lang.CommLabel_Close);
		closeBtn.addActionListener(new CloseWindowListener(this, closeBtn));
		browserCtrlPanel.add(openBrowserBtn);
		browserCtrlPanel.add(closeBtn);
		return browserCtrlPanel;
	}

	private void registerListener() {
		// Both listeners hold a reference to this panel, and one is registered on the shared
		// NewsSourceManager.DEFAULT. It and the table model on the news cache are released when
		// the panel's dialog closes.
		NewsSourceManager.DEFAULT.addStoreListener(sourceListener);
		topCtrlPanel.addActionListener(new MessagePanelFilterListener(this));
		addAncestorListener(new MessagePanelDetachListener(this));
	}

}
