/*
 * Builds the price frame from a price table and a price-pairs panel. On start it shows the visible
 * hot instruments, and it passes any later instrument list to every content panel that can show
 * quotes. It also chooses the XML file that stores its settings. When loading, that is a
 * per-prefix file with a fallback to a default file; when saving, it is the per-prefix file only.
 * Pagination panels are linked to the title combo box as they are added and removed.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.DefaultFramePanelCfgHandler;
import allone.ex01.client.config.InitCaptainInfo;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.component.Pagination;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.panel.AbstractContentPanel;
import allone.ex01.client.panel.LabelKeyPair;
import allone.ex01.client.panel.RadioButtonTitleLabel;
import allone.ex01.client.panel.TitleBar;
import allone.ex01.client.panel.TitleLabel;
import allone.ex01.client.util.CommDataUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.Icon;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.ConfigManager;

/**
 * Price frame with a price table and a price-pairs panel. Instrument lists go to every content
 * panel that is a FlashQuotePanel.
 */
public class PriceFramePanel extends InstrumentFramePanel {

    public PriceFramePanel(DockPanel dkPanel) {
        super(dkPanel);

        // Content panels must exist before switchToHotMarket runs, because it only pushes
        // instruments to panels listed by getAllContentPanelInfo.
        initComponent();

        switchToHotMarket();
        updateColor();

        // Published in a static field before resetFramePanelCfg, so code reached from the config
        // reset can already find this frame.
        JEDIContext.priceFramePanel = this;

        // Runs last, so a saved instrument list applied during the reset can replace the
        // hot-market list set above.
        resetFramePanelCfg();
    }

    private void initComponent() {
        PriceTablePanel table = new PriceTablePanel(dockPanel);
        addContentPanel(table);

        PricePairsPanel position = new PricePairsPanel(dockPanel, 1, 0);
        addContentPanel(position);
        // The price-pairs panel, not the table, starts as the current content panel.
        changeCurentContentPanel(position.getTitle());
    }

    public void switchToHotMarket() {

        // With no content panels nothing happens. A null registry list also leaves the panels as
        // they are.
        LabelKeyPair[] lkPairs = this.getAllContentPanelInfo();
        if (lkPairs != null) {
            Instrument[] instruments = InstrumentRegistry.getInstance().getInstruments();
            if (instruments != null) {
                ArrayList<Instrument> instrumentList = new ArrayList<Instrument>();
                for (int i = 0; i < instruments.length; i++) {
                    if (CommDataUtil.isInstrumentVisible(instruments[i])) {
                        // Only instruments that are both visible and have getIsHot equal to 1 are
                        // kept. If none match, an empty array is passed on, and every quote panel
                        // is cleared.
                        if (instruments[i].getIsHot() == 1)
                            instrumentList.add(instruments[i]);
                    }
                }
                this.switchToCommMkt(instrumentList.toArray(new Instrument[0]));
            }
        }
    }

    /**
     * Drops invisible instruments, sorts the rest with InstrumentSortComparator3, and hands the
     * result to each FlashQuotePanel; other panels are skipped. instruments must not be null.
     */
    public void switchToCommMkt(Instrument[] instruments) {

        LabelKeyPair[] lkPairs = this.getAllContentPanelInfo();

        if (lkPairs != null) {
            ArrayList<Instrument> instrumentList = new ArrayList<Instrument>();
            for (int i = 0; i < instruments.length; i++) {
                if (CommDataUtil.isInstrumentVisible(instruments[i])) {
                    instrumentList.add(instruments[i]);
                }
            }

            Collections.sort(instrumentList, new InstrumentSortComparator3(this));

            // The same sorted list is sent to each quote panel, but each panel gets its own new
            // array.
            for (int i = 0; i < lkPairs.length; i++) {
                AbstractContentPanel content = getContentPanel(lkPairs[i].getKey());
                if (content instanceof FlashQuotePanel) {
                    ((FlashQuotePanel) content).updateInstruments(instrumentList.toArray(new Instrument[0]));
                }
            }
        }
    }

    protected TitleBar createFrameTitleBar() {
        // Returning null means this frame supplies no title bar of its own.
        return null;
    }

    public String getFrameTitle() {
        return Lang.FrameTitle_Price;
    }

    @Override
    protected Icon getFramePanelIcon() {
        return IconImageFactory.getImageIcon(ClientImage.Icon_FrameIcon_Price);
    }

    @Override
    protected TitleLabel createFrameTitleLabel() {
        return new RadioButtonTitleLabel(this);
    }

    @Override
    public void addContentPanel(AbstractContentPanel contentPanel) {
        super.addContentPanel(contentPanel);
        // comboBox can be null while panels are added during construction, and in that case no
        // pagination handler is linked.
        if (comboBox != null && contentPanel instanceof Pagination) {
            comboBox.addPaginationHandler((Pagination) contentPanel);
        }
    }

    @Override
    public void removeContentPanel(AbstractContentPanel contentPanel) {
        super.removeContentPanel(contentPanel);
        // Mirrors addContentPanel, so a removed pagination panel no longer gets combo box events.
        if (comboBox != null && contentPanel instanceof Pagination) {
            comboBox.removePaginationHander((Pagination) contentPanel);
        }
    }

    @Override
    public String[] getInstruments() {
        // The list comes only from the panel keyed "pricetable". The result is null when that
        // panel is missing or is not a FlashQuotePanel, and the saved config then holds an
        // empty Instrument node.
        AbstractContentPanel content = this.getContentPanel("pricetable");
        if (content instanceof FlashQuotePanel) {
            return ((FlashQuotePanel) content).getColumnNames();
        }
        return null;
    }

    @Override
    public File getInitCfgFile(boolean isSave) {
        InitCaptainInfo info = Configuration.getInitCaptainInfo("PriceFrame");
        if (info != null && info.isEnable()) {
            String fileName = info.getFileName();
            String defaultPath = System.getProperty("user.dir") + File.separator + "config" + File.separator
                    + "clientUICfg" + File.separator + ConfigManager.getCfgPrefix() + "_" + fileName;
            File cfgFile = new File(defaultPath);
            if (isSave) {
                return cfgFile;
            } else if (cfgFile.exists() && cfgFile.isFile()) {
                return cfgFile;
            } else {
                defaultPath = System.getProperty("user.dir") + File.separator + "config" + File.separator
                        + "clientUICfg" + File.separator + "DefaultPriceFrame.xml";
                return new File(defaultPath);
            }
        } else if (!isSave) {
            String defaultPath = System.getProperty("user.dir") + File.separator + "config" + File.separator
                    + "clientUICfg" + File.separator + "DefaultPriceFrame.xml";
            return new File(defaultPath);
        } else {
            // Saving returns null in that case, and the caller must treat that as no file to
            // write.
            return null;
        }
    }

    @Override
    public String getFrameKey() {
        return "PriceFrame";
    }

    public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File cfgFile) {
        // The handler reads and writes the Price/Instrument section on top of the base frame
        // settings.
        return new PriceFramePanelCfgHandler(this, cfgFile);
    }

    @Override
    public String getFrameSideTitle() {
        return Lang.FrameSideTitle_Price;
    }

    @Override
    public String getFrameTabTitle() {
        return Lang.FrameTabTitle_Price;
    }

    @Override
    public String getFrameTooltip() {
        return Lang.FrameTooltip_Price;
    }

}
