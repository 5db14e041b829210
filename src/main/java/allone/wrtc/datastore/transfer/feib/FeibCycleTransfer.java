/*
 * Implements CycleTransfer for the feib source by delegation. Cycle conversion and the data-cycle
 * checks go to FeibCycleTransferUtil's static methods. The basic-cycle list and check come from
 * the OrigDataCaptain singleton instead, so these two answers may differ from
 * FeibCycleTransferUtil's own basic list.
 */
package allone.wrtc.datastore.transfer.feib;

import allone.wrtc.datastore.cycle.CycleTransfer;
import allone.wrtc.datastore.orig.OrigDataCaptain;

public class FeibCycleTransfer implements CycleTransfer {
	private static final long serialVersionUID = -6709309725491497659L;

	@Override
	public int convertToBasicCycle(int cycle) {
		return FeibCycleTransferUtil.convertToBasicCycle(cycle);
	}

	@Override
	public int[] getAllDataCycle(boolean isOnCommodity) {
		return FeibCycleTransferUtil.getAllDataCycle(isOnCommodity);
	}

	@Override
	public boolean isDataCycle(int cycle, boolean isOnCommodity) {
		return FeibCycleTransferUtil.isDataCycle(cycle, isOnCommodity);
	}

	@Override
	public int[] getAllBasicDataCycle() {
		return OrigDataCaptain.getInstance().getAllBasicDataCycle();
	}

	@Override
	public boolean isBasicDataCycle(int cycle) {
		return OrigDataCaptain.getInstance().isBasicDataCycle(cycle);
	}
}
