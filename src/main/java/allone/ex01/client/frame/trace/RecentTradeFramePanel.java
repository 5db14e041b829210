/*
 * Builds the recent-trade frame from a RecentTradePanel list and a PricePairsPanel, with the list
 * shown first. The pair panel is rebuilt from the list's column names once after construction and
 * again after every recorded trade, so the pairs follow the list. Unlike the focus-market frame,
 * switchToCommMkt leaves the panels alone. getInitCfgFile chooses between a captain-info file
 * prefixed with the environment and DefaultRecentTradeFrame.xml.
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
import allone.ex01.client.util.CommDataUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.Icon;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.ConfigManager;

public class RecentTradeFramePanel extends InstrumentFramePanel {

	private PricePairsPanel pairPanel;
	private RecentTradePanel panel;
	
	/**
	 * initComponent must run before synInstrument, which reads both panels. Syncing last mirrors
	 * the list after the configuration reset.
	 */
	public RecentTradeFramePanel(DockPanel parent){
		super(parent);
		initComponent();
		updateColor();
		resetFramePanelCfg();
		
		synInstrument();
	}
	
	private void initComponent(){
		panel = new RecentTradePanel(dockPanel);
		addContentPanel(panel);
		
		pairPanel = new PricePairsPanel(dockPanel, 1, 3);
		addContentPanel(pairPanel);
		
		changeCurentContentPanel(panel.getTitle());
	}
	
	/**
	 * 添加一条最近成交记录并同步货币对
	 * */
	public void addRecentTradeRecord(Instrument ins, Date tradeTime, boolean isTradeViewReg){
		// The record is added first so the sync that follows reads the updated column names.
		panel.addInstrument(ins, tradeTime, isTradeViewReg);
		synInstrument();
	}
	
	/**
	 * Pairs follow the order of getColumnNames. Instruments CommDataUtil reports as not
	 * visible are left out.
	 */
	private void synInstrument(){
		String[] codes = panel.getColumnNames();
		ArrayList list = new ArrayList();
		for(int i=0; i<codes.length; i++){
			Instrument ins = InstrumentRegistry.getInstance().findInstrument(codes[i]);
			if(CommDataUtil.isInstrumentVisible(ins))
				list.add(ins);
		}
		// The pair panel's instruments are replaced as a whole each time, not patched.
		pairPanel.updateInstruments((Instrument[])list.toArray(new Instrument[0]));
	}


	public String getFrameTitle() {
		return Lang.FrameTitle_RecentTrade;
	}

	public String getFrameKey() {
		return "RecentTradeFrame";
	}

	public String getFrameSideTitle() {
		return Lang.FrameSideTitle_RecentTrade;
	}

	public String getFrameTabTitle() {
		return Lang.FrameTabTitle_RecentTrade;
	}

	public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File cfgFile) {
		return new PriceFramePanelCfgHandler(this, cfgFile);
	}

	/**
	 * With enabled captain info, isSetting true returns the environment-prefixed file under
	 * config/clientUICfg even if it does not exist. A load uses that file only when it exists,
	 * otherwise DefaultRecentTradeFrame.xml. Without enabled info, isSetting true gives null and a
	 * load gives the default file.
	 */
	public File getInitCfgFile(boolean isSetting) {
		String cfgName = "DefaultRecentTradeFrame.xml";
		InitCaptainInfo captainInfo = Configuration
				.getInitCaptainInfo("RecentTradeFrame");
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
				cfgName = "DefaultRecentTradeFrame.xml";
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
		// Null unless the panel registered as "recenttrade" is a FlashQuotePanel; otherwise
		// returns its column names.
		AbstractContentPanel p = this.getContentPanel("recenttrade");
		if(p instanceof FlashQuotePanel){
			String[] cols = ((FlashQuotePanel)p).getColumnNames();
			return cols;
		}
		return null;
	}

	protected Icon getFramePanelIcon() {
		return IconImageFactory.getImageIcon(ClientImage.Icon_ContentPanel_RecentTrade);
	}

	public String getFrameTooltip() {
		return Lang.FrameTooltip_RecentTrade;
	}

	public void switchToCommMkt(Instrument[] dataInstruments) {
		//最近成交货币对窗口默认不显示常用货币
	}

}
