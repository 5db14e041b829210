package allone.wrtc.frame.canvas.guides.mtm;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.frame.canvas.guides.PeriodLineGuide;

/**
 * MTM (momentum): C - C[period bars ago].
 * Bars come newest first; value k belongs to bar k, so there are bars - period values.
 */
public class MTMGuide extends PeriodLineGuide {
	public static final String GUIDES_ID = "MTM";
	public static final String mtmKey = "MTM";

	@Override
	protected String getLineKey() {
		return mtmKey;
	}

	@Override
	protected float computeValue(CycleData[] cs, int i, int period) {
		return cs[i].getClosePrice() - cs[i + period].getClosePrice();
	}

	@Override
	public String getGuideID() {
		return GUIDES_ID;
	}
}
