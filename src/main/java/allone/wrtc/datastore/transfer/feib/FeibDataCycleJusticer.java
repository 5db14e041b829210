/*
 * Answers feib basic-cycle queries for the BasicDataCycleJusticer interface from
 * FeibCycleTransferUtil's fixed ten-code list.
 */
package allone.wrtc.datastore.transfer.feib;

import allone.wrtc.datastore.BasicDataCycleJusticer;

public class FeibDataCycleJusticer implements BasicDataCycleJusticer {
	private static final long serialVersionUID = -8757608380180727261L;

	@Override
	public int[] getAllBasicDataCycle() {
		return FeibCycleTransferUtil.getAllBasicDataCycle();
	}

	@Override
	public boolean isBasicDataCycle(int cycle) {
		return FeibCycleTransferUtil.isBasicCycle(cycle);
	}

}
