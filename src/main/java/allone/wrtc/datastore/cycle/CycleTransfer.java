package allone.wrtc.datastore.cycle;

import allone.wrtc.datastore.BasicDataCycleJusticer;

/**
 * Rule of the data cycles a chart offers and the basic cycle each one is built from.
 */
public interface CycleTransfer extends BasicDataCycleJusticer {
	public int convertToBasicCycle(int dataCycle);

	public int[] getAllDataCycle(boolean isEX03);

	public boolean isDataCycle(int dataCycle, boolean isEX03);
}
