/*
 * Frame that hosts one ChartFrame content panel, accepts drops through a chart drop listener, and
 * applies saved chart top-panel settings. resetFramePanelCfg runs in the constructor and can be
 * reached again through the listener subscribed to the "NAME_QTCONNECTED" topic. resetFlag makes
 * the settings apply only once, and only while QuoteManager reports a connection.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.DefaultFramePanelCfgHandler;
import allone.ex01.client.config.InitCaptainInfo;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.panel.FramePanel;
import allone.ex01.client.panel.LabelKeyPair;

import java.awt.dnd.DropTarget;
import java.io.File;

import unnamed.ConfigManager;
import unnamed.QuoteManager;
import unnamed.StationEventHub;

public class ChartFramePanel extends FramePanel {
	
	private ChartFrame chartPanel;
	/**
	 * Set only after a handler was found and initFramePanel ran; while false, later
	 * resetFramePanelCfg calls try again.
	 */
	private boolean resetFlag = false;
	
	public ChartFramePanel(DockPanel dockPanel){
		super(dockPanel);
		initComponent();
		updateColor();
		registerListener();
		resetFramePanelCfg();
	}
	
	private void registerListener(){
		StationEventHub.getService().subscribe(new FramePanelEventListener(this), "NAME_QTCONNECTED");
	}
	
	private void initComponent(){
		@SuppressWarnings("unused")
		DropTarget ditar = new DropTarget(this,new ChartDropTargetListener(this));
		chartPanel = new ChartFrame(dockPanel);
		this.addContentPanel(chartPanel);
		this.changeCurentContentPanel(chartPanel.getTitle());
	}
		
	public ChartTopPanelCfgInfo getChartTopPanelCfgInfo(){
		return chartPanel.getTopPanelCfgInfo();
	}
	public void setChartTopPanelCfgInfo(ChartTopPanelCfgInfo info){
		chartPanel.setTopPanelCfgInfo(info);
	}
	
	public ChartToolBar getToolBar(){
		return chartPanel.getToolBar();
	}
	
	public void addChart(String symbol){
		// Every content panel gets the symbol, and each is cast to ChartFrame.
		LabelKeyPair[] lps=this.getAllContentPanelInfo();
		for(int i=0;i<lps.length;i++){
			ChartFrame panel =(ChartFrame)this.getContentPanel(lps[i].getKey());
			panel.addNewChart(symbol);
		}
	}

	public String getFrameKey() {
		return "ChartFrame";
	}

	public String getFrameSideTitle() {
		return Lang.Frame_Title_Chart;
	}

	public String getFrameTabTitle() {
		return Lang.Frame_Title_Chart;
	}

	public String getFrameTitle() {
		return Lang.Frame_Title_Chart;
	}

	/**
	 * Same path rule as for orders, using the "Chart" entry and DefaultChart.xml as fallback, but
	 * returns null whenever the entry is missing or disabled.
	 */
	public File getInitCfgFile(boolean ignoreExistConfigFile) {
		InitCaptainInfo info = Configuration.getInitCaptainInfo("Chart");
		if (info != null && info.isEnable()) {
			String fileName = info.getFileName();

			fileName = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg"
					+ File.separator + ConfigManager.getLoginId() + "_" + fileName;

			File f = new File(fileName);
			if (ignoreExistConfigFile)
				return f;
			if ((f.exists()) && (f.isFile())) {
				return f;
			}
			return new File(System.getProperty("user.dir") + File.separator + "config" + File.separator
					+ "clientUICfg" + File.separator + "DefaultChart.xml");
		}
		return null;
	}

	public String getFrameTooltip() {
		return Lang.FrameTooltip_Chart;
	}

	public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File cfgFile) {
		return new ChartFramePanelCfgHandler(this,cfgFile);
	}
	
	public void resetFramePanelCfg(){
		// Without a connection or a handler the flag stays false, so a later call can still apply
		// the settings.
		if(!resetFlag&&QuoteManager.getInstance().isConnected()){
			DefaultFramePanelCfgHandler cfg = this.getFramePanelCfgHandler(false);
			if (cfg != null) {
				cfg.initFramePanel();
				resetFlag=true;
			}
		}
	}
}
