/*
 * Reads and writes chart top-panel settings for a ChartFramePanel. parseUserSetting stores the
 * parsed settings in cfgInfo and initFramePanel pushes them to the frame, so parsing must come
 * first or null is passed. getUserSettingInfo serialises the frame's current settings, or returns
 * "" when there is no frame.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.config.DefaultFramePanelCfgHandler;
import allone.ex01.client.panel.FramePanel;

import com.ximpleware.VTDNav;

import java.io.File;

public class ChartFramePanelCfgHandler extends DefaultFramePanelCfgHandler {
	
	private static final String nodeName_Instrument="Instrument";
	private static final String splitToken_Instrument=";";
	
	private static final String nodeName_Price="Price";
	
	private String[] priceInstrumentArray;
	
	private ChartTopPanelCfgInfo cfgInfo;

	public ChartFramePanelCfgHandler(FramePanel frame,File f){
		super(frame,f);
	}
	
	public boolean initFramePanel() {
		try {
			ChartFramePanel framePanel = (ChartFramePanel) getFramePanel();
			framePanel.setChartTopPanelCfgInfo(cfgInfo);	
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	protected boolean parseUserSetting(VTDNav vn) {
		try {
			cfgInfo=ChartTopPanelCfgParser.parseConfig(vn);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public String getUserSettingInfo() {
		ChartFramePanel framePanel = (ChartFramePanel) getFramePanel();
		if (framePanel != null) {
			return ChartTopPanelCfgParser.toXml(framePanel.getChartTopPanelCfgInfo());
		}
		return "";
	}
	
}
