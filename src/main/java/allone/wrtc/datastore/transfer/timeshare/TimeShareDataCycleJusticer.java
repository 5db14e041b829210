/*
 * Answers basic-cycle questions for time-share data by handing both queries to
 * TimeShareCycleTransferUtil's fixed list of fourteen basic cycle codes.
 */
package allone.wrtc.datastore.transfer.timeshare;

import allone.wrtc.datastore.BasicDataCycleJusticer;

/**
 * 分时行情的基础周期判定
 */
public class TimeShareDataCycleJusticer implements BasicDataCycleJusticer{
	private static final long serialVersionUID = -1302686318204331968L;

	@Override
	public int[] getAllBasicDataCycle() {
		return TimeShareCycleTransferUtil.getAllBasicDataCycle();
	}

	@Override
	public boolean isBasicDataCycle(int cycle) {
		return TimeShareCycleTransferUtil.isBasicCycle(cycle);
	}

}
