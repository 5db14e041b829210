/*
 * Dockable panel that lists open orders of all registered accounts in a sortable table.
 * OpenOrderTableModel holds the rows and also serves as the panel's Pagination and refreshable
 * child, so every paging call here simply delegates to it. preInit calls initTable to build the
 * model and table, and createContentComponent dereferences this.table, so that initialisation must
 * have run first. onOrderChanged refreshes one account at a time by dropping its rows and
 * reloading them from the registry's GroupState. getConfigFile picks the layout XML under
 * user.dir/config/clientUICfg.
 */
package allone.ex01.client.frame.openorder;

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

public class OpenOrderPanel extends FlashQuotePanel {

    
    /**
     * Wraps the model in an MTP3SortableTableModel; stays null until initTable runs.
     */
    private MTP3ClientTable table;

    private OpenOrderTableModel model;

    public OpenOrderPanel(DockPanel parent) {
        super(parent);
    }
    
    /**
     * Builds the model and table, then loads the orders of every registered account. Accounts
     * without a GroupState are skipped, and columns are only fitted when the registry returned an
     * account array.
     */
    private void initTable() {
        this.model = new OpenOrderTableModel();
        this.table = new TOrderTable(new MTP3SortableTableModel(this.model));
        ((MTP3SortableTableModel) table.getModel())
                .setComparator(new OrderComparator());
        this.table.setDefaultCellRenderer(new OpenOrderTableCellRenderer());
        
        AccountStore[] accounts = AccountRegistry.getInstance().getAccounts();
        if (accounts != null) {
            for (int i = 0; i < accounts.length; i++) {
                GroupState gs = AccountRegistry.getInstance()
                        .getGroupByAccount(
                                Long.valueOf(accounts[i].getAccountID()));
                if (gs == null)
                    continue;
                TOrders4CFD[] orders = gs.getOrders().getAllOrders();
                this.model.addDataArray(orders);
            }
            TableColumnInitUtil.initFitTable(table);
        }
    }

    @Override
    public void onOrderChanged(Long accountId) {
        // Removes only this account's rows (removeAll false) before reloading, so other accounts'
        // rows are untouched. If the account now has no orders, the removal is still shown by the
        // fireTableDataChanged branches below. For example, an account whose three orders were all
        // filled ends with zero rows.
        this.model.removeOrderIDByAccount(accountId, false);
        AccountStore account = AccountRegistry.getInstance().getAccount(
                accountId);
        if (account != null) {
            GroupState gs = AccountRegistry.getInstance().getGroupByAccount(
                    Long.valueOf(account.getAccountID()));
            if (gs != null) {
                TOrders4CFD[] orders = gs.getOrders().getAllOrders();
                // An empty or null array is not added; firing a data change instead makes the
                // table repaint after the removal above.
                if (orders != null && orders.length > 0)
                    this.model.addDataArray(orders);
                else
                    this.model.fireTableDataChanged();
                TableColumnInitUtil.initFitTable(table);
            } else
                this.model.fireTableDataChanged();
        } else
            this.model.fireTableDataChanged();
    }

    @Override
    public Pagination[] getSubPanels() {
        // Exposes the model as the only sub-panel, or null when there is no primary panel.
        return getPrimaryPanel() != null ? new Pagination[]{getPrimaryPanel()} : null;
    }

    @Override
    public Pagination getPrimaryPanel() {
        return this.model;
    }

    @Override
    public RefreshableModel[] getChildren() {
        return new RefreshableModel[]{this.model};
    }

    @Override
    protected TopControlPanel createTopControlPanel() {
        // Null means this panel has no top control bar.
        return null;
    }

    @Override
    protected JComponent createContentComponent() {
        JPanel panel = new JPanel(new BorderLayout());
        // The JScrollPane constructor makes the table's parent its viewport, so the next line
        // colours the viewport.
        panel.add(new JScrollPane(this.table));
        this.table.getParent()
                .setBackground(ClientColor.Color_TableScroll_bg);
        // Installs the column popup menu on the table.
        TableMenus.installColumnMenu(table);
        return panel;
    }

    @Override
    public String getTitle() {
        return "order";
    }

    @Override
    public String getShortTitle() {
        return Lang.ContentPanelLabel_OpenOrderCommand;

    }

    @Override
    public int getAllRows() {
        return this.model.getAllRows();
    }

    @Override
    public int getPageNum() {
        return this.model.getPageNum();
    }

    @Override
    public void setCurrentPage(int cur) {
        this.model.setCurrentPage(cur);
    }

    @Override
    public void setPageRows(int rows) {
        this.model.setPageRows(rows);
    }

    @Override
    public int getPageRows() {
        return this.model.getPageRows();
    }

    @Override
    public void updateColor() {
        super.updateColor();
        // The null checks let a colour update run whether or not initTable has built the table and
        // model.
        if (this.table != null) {
            this.table.updateColor();
            Container parent = this.table.getParent();
            if (parent != null) {
                parent.setBackground(ClientColor.Color_TableScroll_bg);
            }
        }
        if (this.model != null) {
            // Forces renderers to repaint every row with the new colours.
            this.model.fireTableDataChanged();
        }
    }

    @Override
    public JTable[] getTables() {
        return new JTable[]{this.table};
    }

    /*
     * Instruments of the code column; same as getColumnNames().
     */
    @Override
    public String[] getColumnTitles() {
        return this.getColumnNames();
    }

    @Override
    public String[] getColumnNames() {
        // Column names are taken directly from the model's getInstruments().
        return this.model.getInstruments();
    }

    @Override
    public void updateInstruments(Instrument[] instruments) {
    }

    @Override
    public void onMktOrderHasSendToMarket(String orderType, String instrument) {

    }

    @Override
    protected ContentPanelCfgHandler createCfgHandler(File configFile) {
        return new DefaultTableContentPanelCfgHandler(this, configFile);
    }
    
    @Override
    protected File getConfigFile(boolean forWrite) {
        InitCaptainInfo info = Configuration.getInitCaptainInfo("Orders");
        if (info != null && info.isEnable()) {
            String defName = info.getFileName();
            String tmp = "";
            File configFile = new File(System.getProperty("user.dir")
                    + File.separator + "config" + File.separator
                    + "clientUICfg" + File.separator
                    + ConfigManager.getConfigPrefix() + "_" + defName);
            if (forWrite) {
                return configFile;
            } else {
                if (configFile.exists() && configFile.isFile()) {
                    return configFile;
                } else {
                    tmp = System.getProperty("user.dir")
                            + File.separator + "config" + File.separator
                            + "clientUICfg" + File.separator
                            + "DefaultOrders.xml";
                    return new File(tmp);
                }
            }
        } else {
            // With the entry missing or disabled, reads always use DefaultOrders.xml.
            if (!forWrite) {
                String tmp = System.getProperty("user.dir")
                        + File.separator + "config" + File.separator
                        + "clientUICfg" + File.separator
                        + "DefaultOrders.xml";
                return new File(tmp);
            }
            // Writing has no target file when the entry is missing or disabled.
            return null;
        }
    }

    @Override
    protected void preInit() {
        // Table and model are created here so they exist before the content component is built.
        this.initTable();
    }

    @Override
    public boolean isPaginationEnabled() {
        // Whether pagination is enabled is decided by the model's isPagable().
        return this.model.isPagable();
    }

}
