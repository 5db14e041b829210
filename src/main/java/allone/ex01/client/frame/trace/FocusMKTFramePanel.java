/*
 * Builds the focus-market frame from two content panels: a FocusMktPanel list and a
 * PricePairsPanel that shows the same instruments as pairs, with the list shown first. After
 * construction the pair panel is filled from the list's column names, and later additions and
 * removals go to both panels together. switchToCommMkt replaces the instruments of every
 * FlashQuotePanel content panel with the visible ones sorted by getSort. getInitCfgFile picks the
 * XML layout file, either from the configured captain info or the default one under
 * config/clientUICfg.
 */
package allone.ex01.client.frame.trace;

import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.DefaultFramePanelCfgHandler;
import allone.ex01.client.config.InitCaptainInfo;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.price.FlashQuotePanel;
import allone.ex01.client.frame.price.InstrumentFramePanel;
import allone.ex01.client.frame.price.PriceFramePanelCfgHandler;
import allone.ex01.client.frame.price.PricePairsPanel;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.panel.AbstractContentPanel;
import allone.ex01.client.panel.LabelKeyPair;
import allone.ex01.client.util.CommDataUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.Icon;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.ConfigManager;

public class FocusMKTFramePanel extends InstrumentFramePanel {
	private FocusMktPanel panel;
	private PricePairsPanel pairPanel;
	
	/**
	 * Order matters here: initComponent creates panel and pairPanel, which synInstrument reads, so
	 * it must come first. The sync runs last so the pairs mirror the list as it stands after the
	 * configuration reset.
	 */
	public FocusMKTFramePanel(DockPanel parent){
		super(parent);
		initComponent();
		updateColor();
		resetFramePanelCfg();
		
		synInstrument();
	}
	
	/**
	 * Column names are looked up in the instrument registry in list order. Any instrument that
	 * CommDataUtil reports as not visible is dropped before the pair panel's instruments are
	 * replaced.
	 */
	private void synInstrument(){
		String[] codes = panel.getColumnNames();
		ArrayList list = new ArrayList();
		for(int i=0; i<codes.length; i++){
			Instrument ins = InstrumentRegistry.getInstance().findInstrument(codes[i]);
			if(CommDataUtil.isInstrumentVisible(ins))
				list.add(ins);
		}
		pairPanel.updateInstruments((Instrument[])list.toArray(new Instrument[0]));
	}
	
	private void initComponent(){
		panel = new FocusMktPanel(dockPanel);
		addContentPanel(panel);
		
		pairPanel = new PricePairsPanel(dockPanel, 2, 2);
		addContentPanel(pairPanel);
		
		changeCurentContentPanel(panel.getTitle());
	}
	
	/**
	 * 在重点市场中动态添加一个货币对
	 * */
	public void appendInstrumentToFocusMkt(String object){
		// The code goes to both panels directly, with none of the visibility check that
		// synInstrument makes.
		panel.addInstrument(object);
		pairPanel.addInstrument(object);
	}
	
	/**
	 * 在重点市场中动态移除一个货币对
	 * */
	public void removeInstrumentToFocusMkt(String object){
		panel.removeInstrument(object);
		pairPanel.removeInstrument(object);
	}

	public String getFrameTitle() {
		return Lang.FrameTitle_FocusMarket;
	}

	public String getFrameKey() {
		return "FocusMKTFrame";
	}

	public String getFrameSideTitle() {
		return Lang.FrameSideTitle_FocusMarket;
	}

	public String getFrameTabTitle() {
		return Lang.FrameTabTitle_FocusMarket;
	}

	public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File cfgFile) {
		return new PriceFramePanelCfgHandler(this, cfgFile);
	}

	/**
	 * With enabled captain info, isSetting true returns config/clientUICfg/<environment
	 * prefix>_<fileName> under user.dir whether or not that file exists. When isSetting is false,
	 * that file is used only if it exists, otherwise DefaultFocusMktFrame.xml. Without enabled
	 * info, isSetting true gives null and a load gives the default file.
	 */
	public File getInitCfgFile(boolean isSetting) {
		String cfgName = "DefaultFocusMktFrame.xml";
		InitCaptainInfo captainInfo = Configuration
				.getInitCaptainInfo("FocusMktFrame");
		if (captainInfo != null && captainInfo.isEnable()) {
			cfgName = captainInfo.getFileName();
			String path = System.getProperty("user.dir") + File.separator
					+ "config" + File.separator + "clientUICfg"
					+ File.separator
					+ ConfigManager.getEnvironmentPrefix() + "_"
					+ cfgName;
			File f = new File(path);
			if (isSetting)
				return f;
			
			if (f.exists() && f.isFile())
				return f;
			else {
				// 缺省为系统默认配置文件
				cfgName = "DefaultFocusMktFrame.xml";
				path = System.getProperty("user.dir") + File.separator + "config"
						+ File.separator + "clientUICfg" + File.separator
						+ cfgName;
				return new File(path);
			}
		} else {
			if (isSetting)
				return null;
			else {
				String path = System.getProperty("user.dir") + File.separator
						+ "config" + File.separator + "clientUICfg"
						+ File.separator + cfgName;
				return new File(path);
			}
		}
	}

	public String[] getInstruments() {
		// Returns null when the panel under "focusmkt" is missing or is not a FlashQuotePanel.
		AbstractContentPanel p = this.getContentPanel("focusmkt");
		if(p instanceof FlashQuotePanel){
			String[] cols = ((FlashQuotePanel)p).getColumnNames();
			return cols;
		}
		return null;
	}

	protected Icon getFramePanelIcon() {
		return IconImageFactory.getImageIcon(ClientImage.Icon_ContentPanel_FocusMkt);
	}

	public String getFrameTooltip() {
		return Lang.FrameTooltip_FocusMkt;
	}

	public void switchToCommMkt(Instrument[] dataInstruments) {
		LabelKeyPair[] keys = getAllContentPanelInfo();
		if(keys==null)return;
		
		ArrayList insList = new ArrayList();
		for(int i=0; i<dataInstruments.length; i++){
			Instrument ins = dataInstruments[i];
			if(CommDataUtil.isInstrumentVisible(ins))
				insList.add(ins);
		}
		// Sorted ascending by getSort, so the one array pushed below holds the same order for
		// every FlashQuotePanel.
		Collections.sort(insList, new InstrumentSortComparator(this));
		
		for(int i=0; i<keys.length; i++){
			String key =  keys[i].getKey();
			AbstractContentPanel p = getContentPanel(key);
			if(p instanceof FlashQuotePanel)
				((FlashQuotePanel)p).updateInstruments((Instrument[])insList.toArray(new Instrument[0]));
		}
	}

}
