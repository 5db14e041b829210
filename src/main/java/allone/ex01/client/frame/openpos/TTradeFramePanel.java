/*
 * Dock frame panel for trades that holds one OpenPosContentPanel and passes incoming events on to
 * its content panels. Trade-change flags reach only OpenPosContentPanel instances, while quotes
 * reach any content panel that implements QuoteDataListener. The constructor builds and selects
 * the content panel before it applies colors and the saved frame configuration. getInitCfgFile
 * picks the UI layout file under the working directory's config/clientUICfg folder, with
 * DefaultOpenPosFrame.xml as the fallback.
 */
package allone.ex01.client.frame.openpos;

import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.DefaultFramePanelCfgHandler;
import allone.ex01.client.config.InitCaptainInfo;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.price.QuoteDataListener;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.panel.AbstractContentPanel;
import allone.ex01.client.panel.FramePanel;
import allone.ex01.client.panel.LabelKeyPair;

import java.io.File;

import javax.swing.Icon;
import javax.swing.JCheckBox;

import jedi.v7.quote.common.QuoteData;

import unnamed.ConfigManager;

public class TTradeFramePanel extends FramePanel {
    private JCheckBox integrateBox;

    private OpenPosContentPanel openOrderPanel = null;

    public TTradeFramePanel(DockPanel dockPanel) {
        super(dockPanel);
        initComponent();
        updateColor();
        resetFramePanelCfg();
    }

    private void initComponent() {
        openOrderPanel = new OpenPosContentPanel(this.dockPanel);
        addContentPanel(openOrderPanel);
        // Makes the new panel the one shown, looked up by its title.
        changeCurentContentPanel(openOrderPanel.getTitle());
    }

    public void onTradeChanged(Long op_flag) {
        LabelKeyPair[] labelKeys = getAllContentPanelInfo();
        if (labelKeys != null) {
            for (int i = 0; i < labelKeys.length; i++) {
                AbstractContentPanel panel = getContentPanel(labelKeys[i].getKey());
                if (panel instanceof OpenPosContentPanel) {
                    OpenPosContentPanel openPosContentPanel = (OpenPosContentPanel) panel;
                    openPosContentPanel.onTradeChanged(op_flag);
                }

            }
        }
    }

    public void onNewQuote(QuoteData quoteData) {
        // A null quote is dropped before any panel is looked up.
        if (quoteData == null) {
            return;
        }        

        LabelKeyPair[] labelKeys = getAllContentPanelInfo();
        if (labelKeys != null) {
            for (int i = 0; i < labelKeys.length; i++) {
                AbstractContentPanel panel = getContentPanel(labelKeys[i].getKey());
                if (panel instanceof QuoteDataListener) {
                    ((QuoteDataListener) panel).recQuoteData(quoteData);
                }
            }
        }
    }




    /**
     * This key, "PositionFrame", differs from the "OpenPosFrame" entry used to look up the config
     * file.
     */
    public String getFrameKey() {
        return "PositionFrame";
    }

    public String getFrameTitle() {
        return Lang.CommLabel_Action_Trade;
    }

    public String getFrameSideTitle() {
        return Lang.CommLabel_Action_Trade;
    }

    public String getFrameTabTitle() {
        return Lang.CommLabel_Action_Trade;
    }

    protected Icon getFramePanelIcon() {
        return IconImageFactory.getImageIcon(ClientImage.Icon_FrameIcon_Trade);
    }

    public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File configFile) {
        return new DefaultFramePanelCfgHandler(this,configFile);
    }

    /**
     * If the "OpenPosFrame" entry is enabled and needCreate is true, it returns the prefixed file
     * whether or not it exists; with needCreate false it returns that file only if it exists as a
     * regular file, else DefaultOpenPosFrame.xml. If the entry is missing or disabled, needCreate
     * true returns null and needCreate false returns the default file. The default file's
     * existence is never checked.
     */
    public File getInitCfgFile(boolean needCreate) {
        InitCaptainInfo info = Configuration.getInitCaptainInfo("OpenPosFrame");
        if(info!=null && info.isEnable()){
            String fileName = info.getFileName();
            // For example, prefix "p" and file name "a.xml" give
            // <user.dir>/config/clientUICfg/p_a.xml.
            String filePath = System.getProperty("user.dir")  + File.separator +
                    "config"+File.separator+"clientUICfg" +File.separator+ ConfigManager.getCfgFilePrefix()+"_"+fileName;
            File file=new File(filePath );
            if(needCreate) return file;
            if(file.exists() && file.isFile()) return file;
            else{
                filePath = System.getProperty("user.dir")  + File.separator +
                        "config"+File.separator+"clientUICfg" +File.separator+"DefaultOpenPosFrame.xml";
                return new File(filePath);
            }
        }else if(!needCreate){
            String filePath = System.getProperty("user.dir")  + File.separator +
                    "config"+File.separator+"clientUICfg" +File.separator+"DefaultOpenPosFrame.xml";
            return new File(filePath);
        }
        return null;
    }

    public String getFrameTooltip() {
        return Lang.CommLabel_Action_Trade;
    }
}
