/*
 * Serializable snapshot of the chart panel: frame mode, the key of the chart to activate, and one
 * ChartWrapperInfo per chart keyed by its key.
 */
package allone.ex01.client.frame.chart;

import java.io.Serializable;
import java.util.HashMap;

public class ChartTopPanelCfgInfo implements Serializable {
	private boolean frameMode;
	private HashMap wrapperInfoMap = new HashMap();
	private int activateKey;

	public boolean isFrameMode() {
		return frameMode;
	}

	/**
	 * <br> 
	 * @param frameMode
	 * <br>
	 */
	public void setFrameMode(boolean frameMode) {
		this.frameMode = frameMode;
	}
	
	public int getActivateFrame() {
		return activateKey;
	}
	
	/**
	 * <br> 
	 * @param activateKey
	 * <br>
	 */
	public void setActivateFrame(int activateKey) {
		this.activateKey = activateKey;
	}
	
	/**
	 * <br> 
	 * @param chartWrapperInfo
	 * <br>
	 */
	public void addChartWrapperInfo(ChartWrapperInfo chartWrapperInfo) {
		if (chartWrapperInfo == null) {
			return;
		}
		synchronized(wrapperInfoMap) {
			// A second info with the same key replaces the first, and null infos are ignored.
			wrapperInfoMap.put(new Integer(chartWrapperInfo.getKey()), chartWrapperInfo);			
		}
	}
	
	public ChartWrapperInfo[] getAllChartWrapperInfo() {
		ChartWrapperInfo[] chartWrapperInfos = null;
		// Returns a copy in hash order taken under the lock, so callers can iterate it while
		// others add infos.
		synchronized(wrapperInfoMap) {
			chartWrapperInfos = (ChartWrapperInfo[]) wrapperInfoMap.values().toArray(new ChartWrapperInfo[0]);
		}
		return chartWrapperInfos;
	}
	
	public ChartWrapperInfo getChartWrapperInfo(int key){
		return (ChartWrapperInfo) wrapperInfoMap.get(key);
	}
}
