/*
 * Recomputes the buy, sell and net floating P/L of a summary item from the instrument's current
 * price snapshot, after applying any account and group spreads of the default account. It returns
 * true only when all three values were computed and written; otherwise the item keeps the values
 * the builder gave it.
 */
package allone.ex01.client.frame.openpossummary;

import allone.ex01.client.util.CommDataUtil;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentDoc;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import jedi.v7.trade.service.doc.instrument.PriceSnapshot;
import jedi.v7.trade.service.doc.instrument.SpreadInfo;

/**
 * 用行情快照计算持仓浮动盈亏
 * 
 */
public class OpenPosMarginCalculator {
	/**
	 * Returns false without touching the item when no instrument document exists; any exception
	 * thrown while computing, including one caused by a null Instrument, is caught and also gives
	 * false.
	 */
	public static boolean applyMargin(OpenPosSummaryItem item) {
		Instrument instr = InstrumentRegistry.getInstance().findInstrument(item.getInstrument());
		InstrumentDoc instrDoc = InstrumentRegistry.getInstance().getInstrumentDoc(item.getInstrument());
		if (instrDoc == null) {
			return false;
		}

		try {
			// 数据获取
			PriceSnapshot snapShot = instrDoc.getSnapshot();
			SpreadInfo acctSpread = instrDoc.getAccountSpread(Long.valueOf(CommDataUtil.getDefaultAccount()));
			SpreadInfo groupSpread = instrDoc.getGroupSpread(CommDataUtil.getDefaultAccountStore().getGroupName());
		
			// 数据初始化
			if (acctSpread != null) {
				// Spreads are set on the snapshot before calcFloatPL so the P/L reflects them; a
				// null spread leaves the snapshot's current one in place.
				snapShot.setAccountSpread(acctSpread);
			}
			if (groupSpread != null) {
				snapShot.setGroupSpread(groupSpread);
			}
			
			// 计算
			double buyProfitLoss = snapShot.calcFloatPL(item.getBuyLots() * instr.getAmountPerLot(), item.getBuyAveragePrice(), 1);
			double sellProfitLoss = snapShot.calcFloatPL(item.getSellLots() * instr.getAmountPerLot(), item.getSellAveragePrice(), 0);
			double netProfitLoss = snapShot.calcFloatPL(item.getNetLots() * instr.getAmountPerLot(), item.getNetPrice(), item.getNetBuySell());
			
			// The setters run only after all three calculations succeed, so a failure never leaves
			// the item half updated.
			item.setBuyProfitLoss(buyProfitLoss);
			item.setSellProfitLoss(sellProfitLoss);
			item.setNetFloatPL(netProfitLoss);
			
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
