/*
 * Shows the orders of every known account in one sortable, paged table inside a flash-quote panel.
 * preInit builds the model and table and fills them, and createContentComponent then wraps that
 * table in a scroll pane, so preInit must run first or the table is still null. The model also
 * serves as the panel's single pagination source and refreshable child, so all paging calls pass
 * straight through to it. When any order changes, the model is cleared and rebuilt from each
 * account's group orders.
 */
package allone.ex01.client.frame.accactivity;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.ContentPanelCfgHandler;
import allone.ex01.client.config.DefaultTableContentPanelCfgHandler;
import allone.ex01.client.config.InitCaptainInfo;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.component.MTP3ClientTable;
import allone.ex01.client.frame.component.MTP3SortableTableModel;
import allone.ex01.client.frame.component.Pagination;
import allone.ex01.client.frame.price.FlashQuotePanel;
import allone.ex01.client.frame.util.TableMenus;
import allone.ex01.client.panel.TopControlPanel;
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
import jedi.v7.comm.datastruct.DB.TOrders4CFD;

import unnamed.AccountRegistry;
import unnamed.ConfigManager;
import unnamed.GroupState;

public class AccActivityContentPanel extends FlashQuotePanel {
	/**
	 * Created in initTableAndData and null until preInit has run; updateColor checks for that.
	 */
	private MTP3ClientTable table;
	private AccActivityTableModel model;
	public AccActivityContentPanel(DockPanel dp) {
		super(dp);
		
	}
	/**
	 * Builds the model and table and loads the accounts' orders.
	 */
	private void initTableAndData(){
		model=new AccActivityTableModel();
		// The table's getModel() returns this sortable wrapper, not model itself, which is why the
		// comparator is set through a cast on the wrapper.
		table=new AccActivityTable(new MTP3SortableTableModel(model));
		((MTP3SortableTableModel)table.getModel()).setComparator(new ConstantComparator());
		table.setDefaultCellRenderer(new AccActivityTableCellRenderer());
		// loadOrders needs both model and table to be set, since it adds rows to the model and
		// then fits the table's columns.
		loadOrders();
	}
	/**
	 * Puts the orders of every known account into the model. An account with no group is skipped.
	 * With no accounts at all, column fitting is not run.
	 */
	private void loadOrders(){
		AccountStore[] ass=AccountRegistry.getInstance().getAccounts();
		if(ass!=null){
			for(int i=0;i<ass.length;i++){
				// Accounts whose group lookup returns null add no rows.
				GroupState group=AccountRegistry.getInstance().getGroupByAccount(ass[i].getAccountID());
				if(group!=null){
					TOrders4CFD[] orders=group.getOrders().getAllOrders();
					// Rows are appended, so loading twice without a reset would list every order
					// twice; onOrderChanged clears the model first for that reason.
					model.addDataArray(orders);
				}
			}
			// Columns are fitted once, after all accounts are added, even if no account
			// contributed rows.
			TableColumnInitUtil.initFitTable(table);
		}
	}
	public Pagination[] getSubPanels() {
		// Before preInit the model is null and this returns null; after it, a one-element array
		// holding the model.
		if(getPrimaryPanel()!=null){
			return new Pagination[]{getPrimaryPanel()};
		}
		return null;
	}
	public Pagination getPrimaryPanel() {
		return model;
	}
	public RefreshableModel[] getChildren() {
		return new RefreshableModel[]{model};
	}
	protected TopControlPanel createTopControlPanel() {
		return null;
	}
	protected JComponent createContentComponent() {
		JPanel pane = new JPanel(new BorderLayout());
		pane.add(new JScrollPane(table));
		// getParent() is the scroll pane's viewport only after the JScrollPane wraps the table, so
		// this must follow the line above.
		table.getParent().setBackground(ClientColor.Color_TableScroll_bg);
		TableMenus.installColumnMenu(table);
		return pane;
	}
	public String getTitle() {
		return "accactivity";
	}
	public String getShortTitle() {
		return Lang.ContentPanelLabel_OpenOrderCommand;
	}
	/**
	 * An order of any account changed: the rows are loaded again from the accounts' orders.
	 */
	public void onOrderChanged(Long accountId) {
		// The account id is not used: the whole table is cleared and reloaded from all accounts.
		model.resetModel();
		loadOrders();
	}
	public void onPanelShown() {
		super.onPanelShown();
	}
	public int getAllRows() {
		return model.getAllRows();
	}
	public int getPageNum() {
		return model.getPageNum();
	}
	public void setCurrentPage(int page) {
		model.setCurrentPage(page);
	}
	public void setPageRows(int row) {
		model.setPageRows(row);
	}
	public int getPageRows() {
		return model.getPageRows();
	}
	public void updateColor() {
		super.updateColor();
		// updateColor can run before preInit, when table and model are still null.
		if (table!=null){
			table.updateColor();
			Container tableparent = table.getParent();
			if(tableparent != null){
				tableparent.setBackground(ClientColor.Color_TableScroll_bg);
			}
		}
		// Firing a full data change makes the rows repaint with the new colours.
		if(model!=null)
			model.fireTableDataChanged();
	}
	public JTable[] getTables() {
		return new JTable[] { table };
	}
	protected ContentPanelCfgHandler createCfgHandler(File cfgFile) {
		return new DefaultTableContentPanelCfgHandler(this, cfgFile);
	}
	/**
	 * With the "Orders" entry enabled and file name X, the path is
	 * user.dir/config/clientUICfg/<loginId>_X; it is returned as-is when ignoreAutoLoadCfg is
	 * true, else only if it exists as a file, otherwise DefaultOrders.xml in the same folder. With
	 * the entry missing or disabled, DefaultOrders.xml is returned, or null when ignoreAutoLoadCfg
	 * is true.
	 */
	protected File getConfigFile(boolean ignoreAutoLoadCfg) {
		InitCaptainInfo info = Configuration.getInitCaptainInfo("Orders");
		if (info != null && info.isEnable()) {
			String fileName = info.getFileName();

			fileName = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg"
					+ File.separator + ConfigManager.getLoginId() + "_" + fileName;

			File f = new File(fileName);
			if (ignoreAutoLoadCfg)
				return f;
			if ((f.exists()) && (f.isFile())) {
				return f;
			}
			return new File(System.getProperty("user.dir") + File.separator + "config" + File.separator
					+ "clientUICfg" + File.separator + "DefaultOrders.xml");
		}
		if (!ignoreAutoLoadCfg) {
			return new File(System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg"
					+ File.separator + "DefaultOrders.xml");
		}
		return null;
	}
	protected void preInit() {
		initTableAndData();
	}
	public boolean isPaginationEnabled() {
		return model.isPagable();
	}
	public String[] getColumnNames() {
		// Column names come from the model's instrument list, and getColumnTitles returns the same
		// array.
		return  model.getInstruments();
	}
	public void updateInstruments(Instrument[] instruments) {
	}
	@Override
	public String[] getColumnTitles() {
		return getColumnNames();
	}
}
