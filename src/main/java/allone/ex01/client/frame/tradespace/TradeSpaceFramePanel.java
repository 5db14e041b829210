/*
 * Builds a workspace made of an account summary strip above a bottom-placed tabbed pane that holds
 * eight content panels. Every tab panel goes through addContentPanel, which registers it with the
 * base class, maps its component back to the panel, and appends a tab. Tab choices flow back
 * through TabChangeListener, and layout changes run later on the Swing event thread through
 * LayoutFramePanelTask, so the two stay in step in both directions. It also resolves the
 * per-account layout config file and supplies the frame's titles, key and icon.
 */
package allone.ex01.client.frame.tradespace;

import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.DefaultFramePanelCfgHandler;
import allone.ex01.client.config.InitCaptainInfo;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.account.AccountStoreContentPanel;
import allone.ex01.client.frame.closeposition.ClosePositionContentPanel;
import allone.ex01.client.frame.foreign.histroy.ForeignHistroyContentPanel;
import allone.ex01.client.frame.foreign.request.ForeignRequestContentPanel;
import allone.ex01.client.frame.message.MessageFramePanel2;
import allone.ex01.client.frame.openorder.OpenOrderPanel;
import allone.ex01.client.frame.openpos.OpenPosContentPanel;
import allone.ex01.client.frame.openpossummary.OpenPosSummaryPanel;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.news.NewsFramePanel2;
import allone.ex01.client.panel.AbstractContentPanel;
import allone.ex01.client.panel.FramePanel;
import allone.ex01.client.panel.LabelKeyPair;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;
import allone.ex01.client.util.CommDataUtil;

import com.jidesoft.swing.JideTabbedPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * <p>
 * Title: TradeSpaceFramePanel
 *
 *
 */
public class TradeSpaceFramePanel extends FramePanel {

    private OpenPosContentPanel ttradePanel;
    private OpenOrderPanel openOrderPanel;
    private MessageFramePanel2 messageTablePanel;
    private NewsFramePanel2 newsPanel;
    private ClosePositionContentPanel closePosPanel;
    private AccountStoreContentPanel accountStorePanel;
    private OpenPosSummaryPanel postionSummaryPanel;
    private ForeignRequestContentPanel foreignRequestPanel;
    private ForeignHistroyContentPanel foreignHistroyPanel;

    JideTabbedPane tabbedPane;

    /**
     * Raw map from a content component to its AbstractContentPanel; TabChangeListener reads it to
     * turn the selected tab back into a panel.
     */
    Map workSpaceContentPanelMap;

    /**
     * Default Constructor
     *
     * @param dockPanel
     */
    public TradeSpaceFramePanel(DockPanel dockPanel) {
        super(dockPanel);
        this.initComponent();
        // Runs only after initComponent, so every content panel and tab already exists when it is
        // called.
        this.resetFramePanelCfg();
    }

    /**
     * <p>
     * <b>initComponent</b>
     * </p>
     */
    private void initComponent() {
        this.workSpaceContentPanelMap = new HashMap();
        // Must come before initTabbedPane, which places this panel's component and would throw on
        // a null field.
        this.initAccountStorePanel();
        // The tabbed pane must exist before any addContentPanel call, because each call adds a tab
        // to it.
        this.initTabbedPane();
        // addTab appends, so the tab order follows these calls: this panel becomes the first tab
        // and the message panel the last.
        this.initTTradePanel();
        this.initOrderPanel();
        this.initClosePosPanel();
        this.initPositionSummaryPanel();
        this.initForeignRequestPanel();
        this.initForeignHistroyPanel();
        this.initNewsPanel();
        this.initMessagePanel();
        // Makes the first tab's panel current, looked up by its full title and not by its short
        // tab label.
        this.changeCurentContentPanel(this.ttradePanel.getTitle());

    }

    private void initForeignHistroyPanel() {
        foreignHistroyPanel = new ForeignHistroyContentPanel(this.dockPanel);
        this.addContentPanel(foreignHistroyPanel);
    }

    private void initForeignRequestPanel() {
        foreignRequestPanel = new ForeignRequestContentPanel(this.dockPanel);
        this.addContentPanel(foreignRequestPanel);
    }

    /**
     * <p>
     * <b>initAccountStorePanel</b>
     * </p>
     */
    private void initAccountStorePanel() {
        this.accountStorePanel = new AccountStoreContentPanel(this.dockPanel);
        // This panel is never passed to addContentPanel, so it gets no tab and no map entry; it
        // only sits above the tabs.
        APIDataChangeListenerProxy.getInstance().addListener(this.accountStorePanel);
    }

    /**
     * <p>
     * <b>initTabbedPane</b>
     * </p>
     */
    private void initTabbedPane() {
        tabbedPane = new JideTabbedPane();
        tabbedPane.setTabPlacement(SwingConstants.BOTTOM);
        tabbedPane.addChangeListener(new TabChangeListener(this));

        JPanel panel = new JPanel(new BorderLayout(5, 4));
        panel.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        

        // account summary row above the tabs
        gbc.gridy = 0;
        // Both rows share a weightx of 1. With weighty 0 here and 1 below, all extra height goes
        // to the tabbed pane and the strip keeps its own height.
        gbc.gridheight = 3;
        gbc.weightx = 1.0;
        gbc.weighty = 0;
        // GridBagLayout falls back to minimum sizes when space runs short, so this keeps the strip
        // at least 100 by 25 pixels.
        accountStorePanel.getContentComponent().setMinimumSize(new Dimension(100, 25));
        panel.add(accountStorePanel.getContentComponent(), gbc);
        // RELATIVE puts the tabbed pane in the row after the account panel.
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.gridheight = 7;
        // BOTH lets the tabs stretch in both directions to fill the rest of the panel.
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1;
        gbc.weighty = 1;
        panel.add(this.tabbedPane, gbc);
        
        // The wrapper fills the center of this BorderLayout; LayoutFramePanelTask later adds the
        // top control panel at NORTH of this same layout.
        this.setLayout(new BorderLayout());
        this.add(panel);
    }

    private void initPositionSummaryPanel() {
        this.postionSummaryPanel = new OpenPosSummaryPanel(this.dockPanel);
        this.addContentPanel(this.postionSummaryPanel);
        // Like the close-position panel, this one is both a tab and a data-change listener.
        APIDataChangeListenerProxy.getInstance().addListener(this.postionSummaryPanel);

    }

    private void initClosePosPanel() {
        this.closePosPanel = new ClosePositionContentPanel(this.dockPanel);
        this.addContentPanel(this.closePosPanel);
        APIDataChangeListenerProxy.getInstance().addListener(this.closePosPanel);
    }

    private void initNewsPanel() {
        this.newsPanel = new NewsFramePanel2(this.dockPanel);
        this.addContentPanel(this.newsPanel);

    }

    private void initMessagePanel() {
        this.messageTablePanel = new MessageFramePanel2(this.dockPanel);
        this.addContentPanel(this.messageTablePanel);

    }

    private void initOrderPanel() {
        this.openOrderPanel = new OpenOrderPanel(this.dockPanel);
        this.addContentPanel(this.openOrderPanel);
    }

    private void initTTradePanel() {
        this.ttradePanel = new OpenPosContentPanel(this.dockPanel);
        this.addContentPanel(this.ttradePanel);

    }

    /**
     * <p>
     * <b>onTradeChanged</b>
     * </p>
     * 
     * @param accountId
     */
    public void onTradeChanged(Long accountId) {

        // A null array means nothing is forwarded. Each key is looked up again, and only
        // OpenPosContentPanel instances receive the account id.
        LabelKeyPair[] keyPairs = this.getAllContentPanelInfo();
        if (keyPairs != null) {
            for (int i = 0; i < keyPairs.length; i++) {
                AbstractContentPanel contentPanel = this.getContentPanel(keyPairs[i].getKey());
                if (contentPanel instanceof OpenPosContentPanel) {
                    ((OpenPosContentPanel) contentPanel).onTradeChanged(accountId);
                }
            }
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * allone.ex01.client.panel.FramePanel#addContentPanel(allone.ex01.client.panel
     * .AbstractContentPanel)
     */
    public void addContentPanel(AbstractContentPanel panel) {
        super.addContentPanel(panel);
        JComponent component = panel.getContentComponent();
        // JComponent keeps Object's identity equality, so each component gets its own entry, and
        // adding the same component again replaces its panel.
        this.workSpaceContentPanelMap.put(component, panel);
        // The tab shows the short title, while lookups elsewhere use the full title.
        this.tabbedPane.addTab(panel.getShortTitle(), component);
    }

    protected void layoutFramePanel() {
        // invokeLater defers the work until pending events are done, so callers on any thread get
        // the Swing changes made on the event thread.
        javax.swing.SwingUtilities.invokeLater(new LayoutFramePanelTask(this));
    }

    public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File cfgFile) {
        return new DefaultFramePanelCfgHandler(this, cfgFile);
    }

    public File getInitCfgFile(boolean fileRequired) {
        InitCaptainInfo captainInfo = Configuration.getInitCaptainInfo("TradeSpaceFrame");
        if (captainInfo != null && captainInfo.isEnable()) {
            String cfgFileName = captainInfo.getFileName();
            // For example, an aeid of 42 and a file name of Trade.xml give
            // user.dir/config/clientUICfg/42_Trade.xml.
            String filePath = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg" + File.separator + CommDataUtil.getDefaultAccountStore().getAeid()
                    + "_" + cfgFileName;
            File file = new File(filePath);
            // When a file is required, the per-account path is returned whether or not it exists
            // yet.
            if (fileRequired) {
                return file;
            }
            // Otherwise the per-account file is used only if it exists as a regular file.
            if (file.exists() && file.isFile()) {
                return file;
            }
            // fall back to the default layout file
            filePath = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg" + File.separator + "DefaultTradeSpaceFrame.xml";
            // The default file is returned without any check that it exists.
            return new File(filePath);
        } else {
            if (fileRequired) {
                // Without an enabled config entry there is no per-account path, so a required file
                // yields null.
                return null;
            }
            String filePath = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg" + File.separator + "DefaultTradeSpaceFrame.xml";
            return new File(filePath);
        }
    }

    protected Icon getFramePanelIcon() {
        return IconImageFactory.getImageIcon(ClientImage.Icon_FrameIcon_Trade);
    }

    public String getFrameTitle() {
        // The title, tab title, side title and tooltip all return this same label.
        return Lang.CommLabel_Action_Trade;
    }

    public String getFrameKey() {
        return "TradeFrame";
    }

    public String getFrameTabTitle() {
        return Lang.CommLabel_Action_Trade;
    }

    public String getFrameSideTitle() {
        return Lang.CommLabel_Action_Trade;
    }

    public String getFrameTooltip() {
        return Lang.CommLabel_Action_Trade;
    }

}
