package allone.wrtc.datastore.guides;

import allone.wrtc.datastore.comm.HistoryData;

/**
 * Computes one indicator from history data. Registered in GuideStore under getGuideID.
 */
public interface GuidesCalculator {
	public GuidesData calculate(HistoryData[] historyDatas, GuidesParam param);

	public String getGuideID();

	/**
	 * Name shown for the indicator; the indicators are named by their ID.
	 */
	public default String getName() {
		return getGuideID();
	}
}
