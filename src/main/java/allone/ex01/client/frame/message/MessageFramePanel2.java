/*
 * Shows account messages in a sortable, optionally paged table docked in the client. preInit
 * builds the MessageTableModel from TradeFacade's current messages, sorts it once and wraps it for
 * the MessageTable. createContentComponent later dereferences messageTable, so preInit has to run
 * before it. New messages reach the same model through onMessageReceive, and every paging query or
 * setting is delegated to that model, which is also the only Pagination sub-panel. The layout file
 * comes from the "Message" captain entry, with DefaultMessage.xml as the fallback.
 */
package allone.ex01.client.frame.message;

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
import allone.ex01.client.frame.util.TableMenus;
import allone.ex01.client.panel.PaginatedPanel;
import allone.ex01.client.panel.TopControlPanel;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import jedi.v7.comm.datastruct.DB.MessageToAccount;

import unnamed.ConfigManager;
import unnamed.TradeFacade;

public class MessageFramePanel2 extends PaginatedPanel {
  /**
   * Both fields are set only in initTable and stay null until preInit has run, so the delegating
   * methods below depend on it.
   */
  private MTP3ClientTable messageTable;
  private MessageTableModel messageModel;

  public MessageFramePanel2(DockPanel dockPanel) {
    super(dockPanel);
  }

  public boolean hasUnreadMessage() {
    return messageModel.hasUnReadMessage();
  }

  private void initTable() {
    messageModel = new MessageTableModel();

    // Fetched synchronously on the calling thread; the model is filled before any table exists, so
    // no view is listening yet.
    MessageToAccount[] initMessages = TradeFacade.getInstance().getMessages();

    messageModel.addDataArray(initMessages);

    messageModel.resortRows();

    // The view reads through MTP3SortableTableModel; the cast below relies on getModel returning
    // that wrapper.
    messageTable = new MessageTable(new MTP3SortableTableModel(messageModel));

    ((MTP3SortableTableModel) messageTable.getModel()).
        setComparator(new MessageComparator());

    messageTable.setDefaultCellRenderer(new MessageTableCellRenderer());
  }

  @Override
  public void onMessageReceive(MessageToAccount message) {
    // fireEvents is true so the table is notified of the new row.
    messageModel.addData(message, true);
  }

  @Override
  public Pagination[] getSubPanels() {
    // Null only while messageModel is still null, that is, before preInit.
    if (getPrimaryPanel() != null) {
      return new Pagination[] {getPrimaryPanel()};
    } else {
      return null;
    }
  }

  @Override
  public Pagination getPrimaryPanel() {
    return messageModel;
  }

  @Override
  public boolean isPaginationEnabled() {
    return messageModel.isPagable();
  }

  @Override
  protected ContentPanelCfgHandler createCfgHandler(File cfgFile) {
    return new DefaultTableContentPanelCfgHandler(this, cfgFile);
  }

  @Override
  protected TopControlPanel createTopControlPanel() {
    return null;
  }

  @Override
  protected JComponent createContentComponent() {
    JPanel cp = new JPanel(new BorderLayout());

    cp.add(new JScrollPane(messageTable));
    // The table's parent is the JViewport the scroll pane placed it in; coloring it fills the area
    // below the last row.
    messageTable.getParent().setBackground(ClientColor.
                                           Color_TableScroll_bg);

    TableMenus.installColumnMenu(messageTable);

    return cp;
  }

  @Override
  public JTable[] getTables() {
    return new JTable[] {messageTable};
  }

  /**
   * Example with an enabled entry, prefix "p" and file name "m.xml": forceCreate returns
   * <user.dir>/config/clientUICfg/p_m.xml even if it is absent; otherwise that path is used only
   * when it is an existing regular file, else DefaultMessage.xml in the same folder.
   */
  @Override
  protected File getConfigFile(boolean forceCreate) {
    InitCaptainInfo cInfo = Configuration.getInitCaptainInfo("Message");

    if ( (cInfo != null) && cInfo.isEnable()) {
      String captainName = cInfo.getFileName();
      String fileName = System.getProperty("user.dir")
          + File.separator + "config" + File.separator + "clientUICfg"
          + File.separator + ConfigManager.getCfgFilePrefix() + "_" + captainName;

      File configFile = new File(fileName);

      if (forceCreate) {
        return configFile;
      } else {
        if (configFile.exists() && configFile.isFile()) {
          return configFile;
        } else {
          fileName = System.getProperty("user.dir")
              + File.separator + "config" + File.separator + "clientUICfg"
              + File.separator + "DefaultMessage.xml";

          configFile = new File(fileName);

          return configFile;
        }
      }
    }
    else {
      // With no enabled entry a forced create has no file to name and returns null; otherwise the
      // default path is returned without checking that it exists.
      if (!forceCreate) {
        String fileName = System.getProperty("user.dir")
            + File.separator + "config" + File.separator + "clientUICfg"
            + File.separator + "DefaultMessage.xml";

        File configFile = new File(fileName);

        return configFile;
      } else {
        return null;
      }
    }
  }

  @Override
  public String getTitle() {
    // A fixed key, while getShortTitle returns the localized label.
    return "MessageFrame";
  }

  @Override
  public String getShortTitle() {
    return Lang.ContentPanelLabel_Message;
  }

  @Override
  protected void preInit() {
    initTable();
  }

  @Override
  public int getAllRows() {
    return messageModel.getAllRows();
  }

  @Override
  public int getPageNum() {
    return messageModel.getPageNum();
  }

  @Override
  public int getPageRows() {
    return messageModel.getPageRows();
  }

  @Override
  public void setCurrentPage(int page) {
    messageModel.setCurrentPage(page);
  }

  @Override
  public void setPageRows(int pageRows) {
    messageModel.setPageRows(pageRows);
  }

  @Override
  public void onMktOrderHasSendToMarket(String symbol, String comment) {
  }
}
