/*
 * Makes feib history stores build bars and ticks from mid prices. Each incoming quote is cloned
 * with both bid and ask replaced by their average before FeibCycleTransferUtil turns it into a
 * cycle bar or a tick, so isBid selects the same price either way.
 */
package allone.wrtc.datastore.transfer.feib;

import allone.wrtc.datastore.AbstractHistoryDataStoreParam;
import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.TikData;

import java.util.List;

public class FeibHistoryDataStoreParam extends AbstractHistoryDataStoreParam {
	private static final long serialVersionUID = -3435513668105076095L;

	public FeibHistoryDataStoreParam(HistoryDataType type, List dataStoreList, 
			boolean isOnCommodity, boolean isOnFile, boolean isoutputLog) {
		super(type, dataStoreList, isOnCommodity, isOnFile, isoutputLog);
	}
	
	@Override
	public CycleData cumulateToCycleData(CycleData hisData, QuoteData quoteDtta,int cycle, boolean isBid) {
		return FeibCycleTransferUtil.transferToCycleData(hisData, createMidQuote(quoteDtta), cycle, isBid);
	}

	/**
	 * 买入价和卖出价都取两者的中间值
	 */
	private QuoteData createMidQuote(QuoteData qd) {
		// A null quote fails here with NullPointerException, before transferToCycleData's own null
		// check is reached; the setters act on the clone, not on qd.
		QuoteData eqd = (QuoteData)qd.clone();
		// Computes a float average; for example, a bid of 1.2000 and an ask of 1.2004 give 1.2002
		// for both sides.
		float mid = (qd.getBid() + qd.getAsk())/2;
		eqd.setAsk(mid);
		eqd.setBid(mid);
		return eqd;
	}
	
	@Override
	public TikData cumulateToTikData(QuoteData quoteDtta) {
		return FeibCycleTransferUtil.transferToTikData(createMidQuote(quoteDtta));
	}
}
