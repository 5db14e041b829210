/*
 * Content panel that shows open positions in a filterable, sortable TradeTable. preInit builds the
 * model and table, and createContentComponent, updateColor and getTables rely on that table
 * existing. The panel resolves its layout file under user.dir/config/clientUICfg. As a column
 * provider, it offers the distinct instruments of current trades and orders as both column names
 * and titles.
 */
package allone.ex01.client.frame.trade1;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.ContentPanelCfgHandler;
import allone.ex01.client.config.DefaultTableContentPanelCfgHandler;
import allone.ex01.client.config.InitCaptainInfo;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.panel.AbstractContentPanel;
import allone.ex01.client.panel.TopControlPanel;
import allone.ex01.client.util.RefreshableModel;
import allone.station.bank.ui.table.JediFilterableSortTable;

import java.awt.BorderLayout;
import java.awt.Container;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import unnamed.AccountRegistry;
import unnamed.ConfigManager;
import unnamed.ColumnProvider;

public class OpenPositionPanel extends AbstractContentPanel implements ColumnProvider {
 private TradeTable table; //展现所有值的表格
 private TradeTableModel tableModel; //展现所有值的表格模式
 public OpenPositionPanel(DockPanel frame){
   super(frame);
 }

 private void initTable() {
   tableModel = new TradeTableModel(true);
   table = new TradeTable(tableModel,true,false);
   // Attaches the trade renderer and the row comparator that the shared table setup uses for
   // drawing and sorting.
   JediFilterableSortTable.initJediFilterableSortTable(table,
           new TradeTableRenderer(), null, new TradeRowComparator(), null,
           null, null);
 }

 @Override
 protected TopControlPanel createTopControlPanel() {
	return null;
}

@Override
 protected JComponent createContentComponent() {
   JPanel pnl = new JPanel(new BorderLayout());
   // Fails if preInit has not yet built the table.
   pnl.add(table.createContainerScrollPane());
   return pnl;
 }

 @Override
 public String getTitle() {
    // A fixed identifier, kept apart from the localized short title below.
    return "position";
  }
  @Override
  public String getShortTitle() {
    return Lang.ContentPanelLabel_OpenPosition;
  }
  

  @Override
  public RefreshableModel[] getChildren(){
    return new RefreshableModel[0];
  }
  
  @Override
  public void updateColor() {
    // Both null checks let a colour update arrive before initTable has run without failing.
    if (table != null) {
      table.updateColor();
      Container parent = table.getParent();
      if (parent != null) {
        // Paints the table's container with the scroll background colour so that empty space
        // matches the theme.
        parent.setBackground(ClientColor.Color_TableScroll_bg);
      }
    }
    if (tableModel != null) {
      // Fires a full data change so every cell is redrawn with the new colours.
      tableModel.fireTableDataChanged();
    }
  }
  
  @Override
  public JTable[] getTables(){
    return new JTable[]{table};
  }
  
  @Override
  protected ContentPanelCfgHandler createCfgHandler(File userCfg){
    return new DefaultTableContentPanelCfgHandler(this,userCfg);
  }
  
  @Override
  protected File getConfigFile(boolean isSaveFile){
    // "OpenPos" selects the per-user layout settings. With prefix "u1" and file name "pos.xml",
    // the user file is user.dir/config/clientUICfg/u1_pos.xml.
    InitCaptainInfo oper = Configuration.getInitCaptainInfo("OpenPos");
    if(oper != null && oper.isEnable()){
      String fileName = oper.getFileName();
      String userRoot = System.getProperty("user.dir") + File.separator + "config" + File.separator
          + "clientUICfg" + File.separator + ConfigManager.getConfigFilePrefix() + "_" + fileName;
      File userFile = new File(userRoot);
      // Saving always targets the user file, even before that file exists.
      if(isSaveFile){
        return userFile;
      }
      if(userFile.exists() && userFile.isFile()){
        return userFile;
      }
      // fall back to the default layout when no user-specific file exists
      String defaultRoot = System.getProperty("user.dir") + File.separator + "config" + File.separator
          + "clientUICfg" + File.separator + "DefaultOpenPos.xml";
      return new File(defaultRoot);
    }
    else if(!isSaveFile){
      String root = System.getProperty("user.dir") + File.separator + "config" + File.separator 
          + "clientUICfg" + File.separator + "DefaultOpenPos.xml";
      return new File(root);
    }
    return null;
  }

	@Override
	protected void preInit() {
		initTable();
	}

	@Override
	public String[] getColumnNames() {
		TTrade4CFD[] tradelist = AccountRegistry.getInstance().getTrades();
		TOrders4CFD[] tOrders = AccountRegistry.getInstance().getOrders();
		// The HashSet removes instruments that appear in both trades and orders but keeps no fixed
		// order, so the column order may differ between calls.
		Set set = new HashSet();
		if(tradelist != null)
		for (TTrade4CFD tTrade4CFD : tradelist) {
			set.add(tTrade4CFD.getInstrument());
		}
		if(tOrders != null)
		for (TOrders4CFD tOrders4CFD : tOrders) {
			set.add(tOrders4CFD.getInstrument());
		}
		// Returns an empty array when there are no trades and no orders.
		return (String[])set.toArray(new String[0]);
	}

	@Override
	public String[] getColumnTitles() {
		// Titles are the instrument names themselves.
		return getColumnNames();
	}
}
