/*
 * Basic-cycle justicer that answers from DefaultCycleTransferUtil's fixed list of basic codes; the
 * DEFAULT strategy installs it.
 */
package allone.wrtc.datastore.transfer;

import allone.wrtc.datastore.BasicDataCycleJusticer;

public class DefaultDataCycleJusticer implements BasicDataCycleJusticer{
	private static final long serialVersionUID = -1302686318204331968L;
	@Override
	public int[] getAllBasicDataCycle() {
		return DefaultCycleTransferUtil.getAllBasicDataCycle();
	}

	@Override
	public boolean isBasicDataCycle(int cycle) {
		return DefaultCycleTransferUtil.isBasicCycle(cycle);
	}
}
