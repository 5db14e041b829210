/*
 * Content panel that shows cached news items in a sortable table, with a separate top control
 * panel for filtering. In preInit the table model is built first and filled from the default
 * manager's news cache. It is then subscribed to that cache and to source-store changes. The
 * control panel is built afterwards, and its actions re-filter the model.
 */
package allone.ex01.client.news;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ContentPanelCfgHandler;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.component.MTP3ClientTable;
import allone.ex01.client.frame.component.MTP3SortableTableModel;
import allone.ex01.client.frame.util.TableMenus;
import allone.ex01.client.news.source.NewsSourceManager;
import allone.ex01.client.panel.AbstractContentPanel;
import allone.ex01.client.panel.TopControlPanel;

import java.awt.BorderLayout;
import java.io.File;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import unnamed.FeedItem;

public class NewsFramePanel2 extends AbstractContentPanel {

	NewsTableModel tableModel;
	MTP3ClientTable table;
	NewsTableTopControlPanel controlPanel;
	
	public NewsFramePanel2(DockPanel dockPanel) {
		super(dockPanel);
	}
	
	@Override
	protected void preInit(){
		// initTable runs before initControlPanel, so controlPanel and getFilterSources can only be
		// used once both have run.
		initTable();
		initControlPanel();
	}
	
	private void initControlPanel(){
		controlPanel = new NewsTableTopControlPanel();
		controlPanel.setOpaque(false);
		controlPanel.addActionListener(new NewsFrameFilterListener(this));
	}
	
	public JComponent getControlPanel(){
		return controlPanel;
	}
	
	@Override
	protected TopControlPanel createTopControlPanel(){
		return null;
	}
	
	final String[] getFilterSources(){
		return controlPanel.getFilterSource();
	}
	
	private void initTable(){
		tableModel = new NewsFramePanel2TableModel(this);
		
		// The news model is wrapped in a sortable model, and the comparator set on the next line
		// orders rows through that wrapper.
		table = new NewsTable(new MTP3SortableTableModel(tableModel));
		((MTP3SortableTableModel)table.getModel()).setComparator(new NewsSortComparator());
		table.addMouseListener(new NewsTableDoubleClickListener(this));
		table.setDefaultCellRenderer(new NewsTableCellRenderer());
		// Cached items are loaded before tableModel subscribes to the cache. The initial fill
		// comes from getAllNews, and later items come through listener calls.
		loadExistingNews();
		NewsSourceManager.DEFAULT.getNewsCache().addListener(tableModel);
		NewsSourceManager.DEFAULT.addStoreListener(new NewsFilterRefreshAdapter(this));
	}

	private void loadExistingNews(){
		for(FeedItem fi:(List<FeedItem>)NewsSourceManager.DEFAULT.getNewsCache().getAllNews()){
			tableModel.receiveNews(fi, false);
		}
		// A single data-changed event is posted to the event dispatch thread once the whole cache
		// has been fed to the model.
		SwingUtilities.invokeLater(new FireDataChangedTask(this));
	}
	
	@Override
	protected JComponent createContentComponent() {
		JPanel tablepanel = new JPanel(new BorderLayout());
		tablepanel.add(new JScrollPane(table));
		// Once the table is wrapped in a JScrollPane, its parent is the scroll pane's viewport, so
		// this colours the area around and below the rows.
		table.getParent().setBackground(ClientColor.Color_TableScroll_bg);
		TableMenus.installColumnMenu(table);
		return tablepanel;
	}

	@Override
	public JTable[] getTables() {
		return new JTable[]{this.table};
	}

	@Override
	public String getTitle() {
		return "NewsFrame";
	}

	@Override
	public String getShortTitle() {
		return Lang.ContentPanelLabel_News;
	}

	@Override
	protected File getConfigFile(boolean create) {
		return null;
	}

	@Override
	protected ContentPanelCfgHandler createCfgHandler(File f) {
		return null;
	}
}
