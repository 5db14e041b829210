/*
 * History data store param whose constructor only passes its settings to
 * AbstractHistoryDataStoreParam. Its two cumulate methods hand each quote to
 * TimeShareCycleTransferUtil rather than DefaultCycleTransferUtil.
 */
package allone.wrtc.datastore.transfer;

import allone.wrtc.datastore.AbstractHistoryDataStoreParam;
import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.TikData;
import allone.wrtc.datastore.transfer.timeshare.TimeShareCycleTransferUtil;

import java.util.List;

/**
 * 預設的歷史資料設定試算規則
 */
public class DefaultHistoryDataStoreParam extends AbstractHistoryDataStoreParam {

	private static final long serialVersionUID = 6990921111602633676L;

	public DefaultHistoryDataStoreParam(HistoryDataType type, List subList,
			boolean isAutoCycleData, boolean isEX03, boolean isDynamicData) {
		super(type, subList, isAutoCycleData, isEX03, isDynamicData);
	}

	@Override
	public CycleData cumulateToCycleData(CycleData lastData, QuoteData quote, int cycle, boolean isBidTransfer) {
		// Validation, exceptions and bar building are whatever
		// TimeShareCycleTransferUtil.transferToCycleData does for these arguments.
		return TimeShareCycleTransferUtil.transferToCycleData(lastData, quote, cycle, isBidTransfer);
	}

	@Override
	public TikData cumulateToTikData(QuoteData quote) {
		return TimeShareCycleTransferUtil.transferToTikData(quote);
	}

}
