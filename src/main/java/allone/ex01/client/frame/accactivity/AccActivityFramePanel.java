/*
 * Builds the account-activity frame panel. The constructor adds one AccActivityContentPanel and
 * makes it current, then applies colors and resets the panel configuration. The getters supply the
 * frame key, the localized titles and the tooltip that JEDIDockFrame reads when it wraps the
 * panel. getInitCfgFile chooses a configuration file under config/clientUICfg in the working
 * directory. It does so from the "OrdersFrame" captain entry, falling back to
 * DefaultOrdersFrame.xml.
 */
package allone.ex01.client.frame.accactivity;

import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.DefaultFramePanelCfgHandler;
import allone.ex01.client.config.InitCaptainInfo;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.FrameKeys;
import allone.ex01.client.panel.FramePanel;

import java.io.File;

import unnamed.ConfigManager;

public class AccActivityFramePanel extends FramePanel {

    public AccActivityFramePanel(DockPanel owner) {
        super(owner);
        
        // The content panel is added and made current before colors and configuration are applied.
        initComponent();
        
        updateColor();
        resetFramePanelCfg();
    }

    private void initComponent() {
        AccActivityContentPanel contentPanel = new AccActivityContentPanel(dockPanel);
        addContentPanel(contentPanel);        
        // The content panel's title also serves as the key that selects it as the current panel.
        changeCurentContentPanel(contentPanel.getTitle());
    }

    public String getFrameKey() {
        return FrameKeys.ACC_ACTIVITY_FRAME_KEY;
    }

    public String getFrameTitle() {
        return Lang.AccountActivity;
    }

    public String getFrameSideTitle() {
        return Lang.AccountActivity;
    }

    public String getFrameTabTitle() {
        return Lang.AccountActivity;
    }

    public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File cfgFile) {
        return new DefaultFramePanelCfgHandler(this, cfgFile);
    }

    /**
     * When realFile is true, the result is the per-user path whether or not that file exists, or
     * null if the "OrdersFrame" entry is missing or disabled. When realFile is false, a file is
     * always returned: the per-user file if it exists as a regular file, otherwise
     * DefaultOrdersFrame.xml.
     */
    public File getInitCfgFile(boolean realFile) {
        InitCaptainInfo ici = Configuration.getInitCaptainInfo("OrdersFrame");
        if(ici != null) {
            if(ici.isEnable()) {
                String fileNameFromCaptain = ici.getFileName();

                // 要用户自己名字来命名文件名,放在clientUICfg里
                String fileName = System.getProperty("user.dir")                
                    + File.separator
                    + "config"
                    + File.separator
                    + "clientUICfg"
                    + File.separator
                    + ConfigManager.getUserName()        
                    + "_"
                    + fileNameFromCaptain;
                // Example: user name u1 and captain file name Orders.xml give
                // <user.dir>/config/clientUICfg/u1_Orders.xml, with File.separator as the
                // separator.
                File fileFromUser = new File(fileName);
                // A caller asking for the real file gets this path even if nothing has been saved
                // there yet.
                if(realFile) {
                    return fileFromUser;
                }
                if(fileFromUser.exists() && fileFromUser.isFile()) {
                    return fileFromUser;
                }
                // Falls back to the shared default only when the per-user path is absent or is not
                // a regular file.
                String fileNameImprove = System.getProperty("user.dir")
                    + File.separator 
                    + "config"
                    + File.separator
                    + "clientUICfg"
                    + File.separator
                    + "DefaultOrdersFrame.xml";
                return new File(fileNameImprove);
            }            
        }
        // Reached when the captain entry is missing or disabled; in that case only a non-real
        // request gets the default file.
        if(!realFile) {
            String fileName = System.getProperty("user.dir")
                + File.separator 
                + "config"
                + File.separator
                + "clientUICfg"
                + File.separator
                + "DefaultOrdersFrame.xml";
            return new File(fileName);
        }        
        return null;
    }

    public String getFrameTooltip() {
        return Lang.FrameTooltip_OpenOrder;
    }
    
}
