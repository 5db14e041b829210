/*
 * Builds a frame that holds one OpenOrderPanel as its current content and supplies the frame's
 * key, localized titles, tooltip, icon and layout config file. The constructor adds and selects
 * the content panel first, then calls updateColor and resetFramePanelCfg, in that order. The
 * config file is chosen from the "OrdersFrame" captain entry: when the entry is enabled, a file
 * with the configured prefix; otherwise DefaultOrdersFrame.xml.
 */
package allone.ex01.client.frame.openorder;

import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.DefaultFramePanelCfgHandler;
import allone.ex01.client.config.InitCaptainInfo;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.panel.FramePanel;

import java.io.File;

import javax.swing.Icon;

import unnamed.ConfigManager;

public class OpenOrderFramePanel extends FramePanel {
  public OpenOrderFramePanel(DockPanel dockPanel) {
    super(dockPanel);
    initComponent();
    updateColor();
    resetFramePanelCfg();
  }

  private void initComponent() {
    // dockPanel here is the field inherited from FramePanel.
    OpenOrderPanel openOrderPanel = new OpenOrderPanel(dockPanel);

    addContentPanel(openOrderPanel);

    // Makes the panel just added the current one, looked up by its title.
    changeCurentContentPanel(openOrderPanel.getTitle());
  }

  @Override
  public String getFrameKey() {
    return "OrderFrame";
  }

  @Override
  public String getFrameTitle() {
    return Lang.FrameTitle_OpenOrderCommand;
  }

  @Override
  public String getFrameSideTitle() {
    return Lang.FrameSideTitle_OpenOrderCommand;
  }

  @Override
  public String getFrameTabTitle() {
    return Lang.FrameTabTitle_OpenOrderCommand;
  }

  @Override
  public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File f) {
    return new DefaultFramePanelCfgHandler(this, f);
  }

  /**
   * Example with an enabled entry, prefix "p" and file name "o.xml": create returns
   * <user.dir>/config/clientUICfg/p_o.xml whether or not it exists. Without create, that path is
   * returned only when it is an existing regular file; otherwise DefaultOrdersFrame.xml in the
   * same folder is returned without checking that it exists.
   */
  @Override
  public File getInitCfgFile(boolean create) {
    InitCaptainInfo cInfo =
        Configuration.getInitCaptainInfo("OrdersFrame");

    if ( (cInfo != null) && cInfo.isEnable()) {
      String captainName = cInfo.getFileName();
      String fileName = System.getProperty("user.dir")
          + File.separator + "config" + File.separator + "clientUICfg"
          + File.separator + ConfigManager.getCfgFilePrefix() + "_" + captainName;

      File configFile = new File(fileName);

      if (create) {
        return configFile;
      } else {
        if (configFile.exists() && configFile.isFile()) {
          return configFile;
        } else {
          fileName = System.getProperty("user.dir")
              + File.separator + "config" + File.separator + "clientUICfg"
              + File.separator + "DefaultOrdersFrame.xml";

          configFile = new File(fileName);

          return configFile;
        }
      }
    }
    else {
      // With no enabled entry, a create request has no file to name and gets null; otherwise it
      // gets the shared default path.
      if (!create) {
        String fileName = System.getProperty("user.dir")
            + File.separator + "config" + File.separator + "clientUICfg"
            + File.separator + "DefaultOrdersFrame.xml";

        File configFile = new File(fileName);

        return configFile;
      } else {
        return null;
      }
    }
  }

  @Override
  protected Icon getFramePanelIcon() {
    return IconImageFactory.getImageIcon(ClientImage.
                                         Icon_FrameIcon_Price);
  }

  @Override
  public String getFrameTooltip() {
    return Lang.FrameTooltip_OpenOrder;
  }
}
