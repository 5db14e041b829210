/*
 * Shows the open trades of every registered account in one sortable, pageable table and keeps that
 * table current. preInit builds the TTradeTableModel and its table from the "openposition" table
 * config and loads each account's trades. createContentComponent then wraps that table in a scroll
 * pane, so preInit has to run first. onTradeChanged rebuilds the rows of one account, and
 * onNewQuote forwards prices to the model. The paging, refresh and column methods all delegate to
 * the same tableModel field, which stays null until preInit runs.
 */
package allone.ex01.client.frame.openpos;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.ContentPanelCfgHandler;
import allone.ex01.client.config.InitCaptainInfo;
import allone.ex01.client.config.Lang;
import allone.ex01.client.config.TableConfigNode;
import allone.ex01.client.config.TableProperty;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.component.MTP3ClientTable;
import allone.ex01.client.frame.component.MTP3SortableTableModel;
import allone.ex01.client.frame.component.Pagination;
import allone.ex01.client.frame.price.FlashQuotePanel;
import allone.ex01.client.frame.util.TableMenus;
import allone.ex01.client.panel.TopControlPanel;
import allone.ex01.client.util.JEDIUIUtil;
import allone.ex01.client.util.RefreshableModel;
import allone.ex01.client.util.TableColumnInitUtil;

import java.awt.BorderLayout;
import java.awt.Container;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;

import unnamed.AccountRegistry;
import unnamed.ConfigManager;
import unnamed.GroupState;

public class OpenPosContentPanel  extends FlashQuotePanel {

	private TableProperty tableProperty;
	private TableProperty fitProperty;

	/**
	 * Both table and tableModel are created only in initTable; updateColor and onNewQuote check
	 * them for null, while the other methods assume initTable has already run.
	 */
	private MTP3ClientTable table;
	private TTradeTableModel tableModel;

	public OpenPosContentPanel( DockPanel dockPanel){
		super(dockPanel);
	}
	
	private void initTable() {

		TableConfigNode tableConfig = Configuration.getTableConfig("openposition");

		// With no "openposition" config the model gets a null type; the sorting model below wraps
		// tableModel, so the comparator it is given orders this model's rows.
		tableModel = new TTradeTableModel(false,tableConfig==null?null:tableConfig.getType());

		table = new TTradeTable(new MTP3SortableTableModel(
				tableModel));
		table.setCellSelectionEnabled(true);
		table.setRowSelectionAllowed(true);
		table.setColumnSelectionAllowed(true);
		// The model type picks a matching comparator and renderer pair: "NoCommissionCol" uses
		// OpenPosComparator with the simple renderer, and any other type uses TradeOrderComparator
		// with the full renderer. The getModel cast holds because the table was built on an
		// MTP3SortableTableModel.
		if(tableModel.getModelType().equals("NoCommissionCol")){
			((MTP3SortableTableModel)table.getModel())
				.setComparator(new OpenPosComparator());
			table.setDefaultCellRenderer(new TTradeTableCellRenderer_Simple());
		}else{
			((MTP3SortableTableModel)table.getModel())
				.setComparator(new TradeOrderComparator());
			table.setDefaultCellRenderer(new TTradeTableCellRenderer());
		}
		// Cells whose class is TTrade4CFD are edited with TradeTableCellEditor, which owns the
		// field that the StopMove listeners and tasks work on.
		table
				.setDefaultEditor(TTrade4CFD.class,
						new TradeTableCellEditor());

		
		// Trades are added with false, and the model is refreshed once per account after all of
		// its trades are in, rather than once per trade. Accounts with no group are skipped. With
		// a null account array, no quotes are requested and no column widths are fitted.
		AccountStore[] accounts = AccountRegistry.getInstance().getAccounts();
		if(accounts!=null){
			for(int i=0;i<accounts.length;i++){
				GroupState gs = AccountRegistry.getInstance().getGroupByAccount(accounts[i].getAccountID());
				if(gs!=null){
					TTrade4CFD[] trades = gs.getTrades().getAllTrades();
					for (int j = 0; j < trades.length; j++) {
						tableModel.addData(trades[j],false);
					}
					tableModel.fireTableDataChanged();
				}
			}
			// Quotes are requested only while the table is on screen.
			if(table.isShowing()){
				JEDIUIUtil.requireQuotes();
			}
			TableColumnInitUtil.initFitTable(table);
		}
	}
	
	@Override
	public void onTradeChanged(Long modifier){
		
		// The account's rows are removed first so that re-adding them cannot leave stale or
		// duplicate trades. When the account has trades they are handed to addDataArray. In every
		// other case the model is fired directly, so the removed rows vanish even when the
		// account, its group or its trades are gone.
		this.tableModel.removeOrderIDByAccount(modifier,false);
		AccountStore store  = AccountRegistry.getInstance().getAccount(modifier);
		if(store!=null){
			GroupState gs = AccountRegistry.getInstance().getGroupByAccount(store.getAccountID());
			if(gs!=null){
				TTrade4CFD[] trades = gs.getTrades().getAllTrades();
				if(trades!=null && trades.length>0){
					this.tableModel.addDataArray(trades);
				}else{
					tableModel.fireTableDataChanged();
				}
			}else{
				tableModel.fireTableDataChanged();
			}
		}else{
			tableModel.fireTableDataChanged();
		}
		if(table.isShowing()){
			JEDIUIUtil.requireQuotes();
		}
		TableColumnInitUtil.initFitTable(table);
	}

	@Override
	public Pagination[] getSubPanels() {
		// Before preInit the model is null, so no sub-panel is reported.
		if(this.getPrimaryPanel()!=null){
			return new Pagination[]{this.getPrimaryPanel()};
		}
		return null;
	}

	@Override
	public Pagination getPrimaryPanel() {
		return tableModel;
	}

	@Override
	protected TopControlPanel createTopControlPanel() {
		return null;
	}

	@Override
	protected JComponent createContentComponent() {
		JPanel topPanel = new JPanel(new BorderLayout());

		topPanel.add(new JScrollPane(table));
		// Once the table sits in the scroll pane, its parent is the viewport, so this colours the
		// area behind the rows; updateColor repeats this step.
		table.getParent().setBackground(ClientColor.Color_TableScroll_bg);

		TableMenus.installColumnMenu(table);

		return topPanel;
	}

	@Override
	public String getShortTitle() {

		return Lang.ContentPanelLabel_OpenPosition;
	}

	@Override
	public String getTitle() {
		return "position";
	}

	
	@Override
	public int getAllRows() {
		return tableModel.getAllRows();
	}
	
	@Override
	public int getPageNum() {
		return tableModel.getPageNum();
	}

	@Override
	public void setCurrentPage(int pageNum) {
		tableModel.setCurrentPage(pageNum);
	}

	@Override
	public void setPageRows(int pageRows) {
		tableModel.setPageRows(pageRows);
	}
	
	@Override
	public int getPageRows() {
		return tableModel.getPageRows();
	}

	@Override
	public RefreshableModel[] getChildren() {
		return new RefreshableModel[]{tableModel};
	}

	@Override
	protected ContentPanelCfgHandler createCfgHandler(File file) {
		return new OpenPosCfgHandler(this, this, file);
	}

	/**
	 * Picks the layout file under user.dir/config/clientUICfg. If the "OpenPos" entry is absent or
	 * disabled, a read (createNewOne false) gets DefaultOpenPos.xml and a create request gets
	 * null. If the entry is enabled, the user file is named prefix_fileName; for example, prefix
	 * u1 and fileName OpenPos.xml give u1_OpenPos.xml. A create request returns that file even if
	 * it is missing, while a read falls back to DefaultOpenPos.xml unless the file exists as a
	 * regular file.
	 */
	@Override
	protected File getConfigFile(boolean createNewOne) {
		InitCaptainInfo info = Configuration
				.getInitCaptainInfo("OpenPos");
		if (info == null || !info.isEnable()) {
			if (!createNewOne) {
				return new File(
						System.getProperty("user.dir") + File.separator
								+ "config" + File.separator
								+ "clientUICfg" + File.separator
								+ "DefaultOpenPos.xml");
			}
			return null;
		}
		String fileName = info.getFileName();

		String strpath = System.getProperty("user.dir");
		File file = new File(strpath + File.separator + "config"
				+ File.separator + "clientUICfg" + File.separator
				+ ConfigManager.getUserPrefix() + "_" + fileName);
		if (createNewOne) {
			return file;
		} else if (file != null && file.exists() && file.isFile()) {
			return file;
		} else {
			return new File(
					System.getProperty("user.dir") + File.separator
							+ "config" + File.separator
							+ "clientUICfg" + File.separator
							+ "DefaultOpenPos.xml");
		}
	}

	/**
	 * Builds the table and the model here, because createContentComponent dereferences table.
	 */
	@Override
	protected void preInit() {
		this.initTable();
	}

	@Override
	public boolean isPaginationEnabled() {
		return tableModel.isPagable();
	}
	
	@Override
	public String[] getColumnTitles() {
		return getColumnNames();
	}
	
	@Override
	public String[] getColumnNames() {
		// The column names are the model's instrument list, copied into a new String array on each
		// call; getColumnTitles returns the same values.
		return (String[]) this.tableModel.getInstruments().toArray(new String[0]);
	}
	@Override
	public JTable[] getTables() {
		return new JTable[]{this.table};
	}
	
	@Override
	public void updateInstruments(Instrument[] ins) {
	}
	

	/**
	 * May run before preInit, hence the null checks; firing a data change makes every row repaint
	 * with the new colours.
	 */
	@Override
	public void updateColor() {
		if(table!=null){
			table.updateColor();
			Container container = table.getParent();
			if(container!=null){
				container.setBackground(ClientColor.Color_TableScroll_bg);
			}
		}
		if(tableModel!=null){
			tableModel.fireTableDataChanged();
		}
	}
	@Override
	public void onMktOrderHasSendToMarket(String userOperatorID, String messageID) {
	}
	
	/**
	 * Quotes that arrive before preInit are dropped; after that, each quote goes to the model's
	 * recQuoteData.
	 */
	@Override
	public void onNewQuote(QuoteData quoteData) {
		if(tableModel!=null){
			tableModel.recQuoteData(quoteData);
		}
	}
}
