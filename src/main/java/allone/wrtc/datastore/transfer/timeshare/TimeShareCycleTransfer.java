/*
 * Adapts the static time-share helpers to the CycleTransfer interface: cycle conversion and
 * data-cycle queries are handed to TimeShareCycleTransferUtil, while basic-cycle queries go to the
 * OrigDataCaptain singleton.
 */
package allone.wrtc.datastore.transfer.timeshare;

import allone.wrtc.datastore.cycle.CycleTransfer;
import allone.wrtc.datastore.orig.OrigDataCaptain;

public class TimeShareCycleTransfer implements CycleTransfer {
	private static final long serialVersionUID = 419474457078880019L;

	@Override
	public int convertToBasicCycle(int cycle) {
		return TimeShareCycleTransferUtil.convertToBasicCycle(cycle);
	}

	@Override
	public int[] getAllDataCycle(boolean includeExtendCycle) {
		return TimeShareCycleTransferUtil.getAllDataCycle(includeExtendCycle);
	}

	@Override
	public boolean isDataCycle(int cycle, boolean includeExtendCycle) {
		return TimeShareCycleTransferUtil.isDataCycle(cycle,includeExtendCycle);
	}

	@Override
	public int[] getAllBasicDataCycle() {
		// Basic-cycle answers come from OrigDataCaptain rather than from
		// TimeShareCycleTransferUtil.getAllBasicDataCycle in this package.
		return OrigDataCaptain.getInstance().getAllBasicDataCycle();
	}

	@Override
	public boolean isBasicDataCycle(int cycle) {
		return OrigDataCaptain.getInstance().isBasicDataCycle(cycle);
	}

}
