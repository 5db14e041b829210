package allone.wrtc.datastore;

import java.io.Serializable;

/**
 * Tells which data cycles are basic, i.e. requested from the history data provider and stored;
 * the other cycles are derived from them.
 */
public interface BasicDataCycleJusticer extends Serializable {
	public int[] getAllBasicDataCycle();

	public boolean isBasicDataCycle(int dataCycle);
}
