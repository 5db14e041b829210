/*
 * Groups the account's trades by instrument, sums each side in an OpenPosAccumulator, and turns
 * every accumulator into one OpenPosSummaryItem. For each item the net side, net lots, net price
 * and the commission, rollover and realized totals are derived from those sums. computeFixedPL and
 * then OpenPosMarginCalculator.applyMargin fill in the fixed and floating P/L; both must run last
 * because they read fields set earlier. The builder keeps no state between calls, so each build
 * reads the trades afresh.
 */
package allone.ex01.client.frame.openpossummary;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountRegistry;

public class OpenPosSummaryBuilder {
	/**
	 * 同一品种开仓成交数据按照买卖方向统计一次累加值
	 */
	public OpenPosSummaryBuilder() {
	}
	
	/**
	 * Returns one item per distinct instrument in HashMap iteration order, which is unspecified;
	 * an empty trade array gives an empty result.
	 */
	public OpenPosSummaryItem[] build() {
		Map<String, OpenPosAccumulator> map = new HashMap<String, OpenPosAccumulator>();
		
		TTrade4CFD[] trades = AccountRegistry.getInstance().getTrades();
		for (int i = 0; i < trades.length; i++) {
			TTrade4CFD trade = trades[i];
			
			OpenPosAccumulator acc = null;
			if (map.containsKey(trade.getInstrument())) {
				acc = map.get(trade.getInstrument());
			} else {
				acc = new OpenPosAccumulator();
				acc.setInstrument(trade.getInstrument());
				map.put(trade.getInstrument(), acc);
			}
			
			// Only buySell 1 counts as a buy; any other value is added to the sell side.
			if (trade.getBuySell() == 1) {
				acc.setBuyCommission(acc.getBuyCommission() + trade.getCommision_4Open());
				acc.setBuyLots(acc.getBuyLots() + trade.getLots());
				// Lots times open price is summed so that the average price can later be taken as
				// value divided by lots.
				acc.setBuyValue(acc.getBuyValue() + trade.getLots() * trade.getOpenPrice());
				acc.setBuyFloatPL(acc.getBuyFloatPL() + trade.get_floatPL());
				acc.setBuyRollover(acc.getBuyRollover() + trade.getRealizedRollover());
				acc.setBuyRealizedPL(acc.getBuyRealizedPL() + trade.getRealizedPL());
			} else {
				acc.setSellCommission(acc.getSellCommission() + trade.getCommision_4Open());
				acc.setSellLots(acc.getSellLots() + trade.getLots());
				acc.setSellValue(acc.getSellValue() + trade.getLots() * trade.getOpenPrice());
				acc.setSellFloatPL(acc.getSellFloatPL() + trade.get_floatPL());
				acc.setSellRollover(acc.getSellRollover() + trade.getRealizedRollover());
				acc.setSellRealizedPL(acc.getSellRealizedPL() + trade.getRealizedPL());
			}
		}
		
		OpenPosSummaryItem[] summarys = new OpenPosSummaryItem[map.size()];
		Iterator<OpenPosAccumulator> ite = map.values().iterator();
		int i = 0;
		// i indexes the array while the iterator walks the map values, so the array is filled
		// exactly up to map.size().
		for(; ite.hasNext(); i++) {
			OpenPosAccumulator acc = ite.next();
			OpenPosSummaryItem item = createSummary(acc);
			summarys[i] = item;
		}

		return summarys;
	}
	
	/**
	 * 根据买卖方向累加数据计算单个品种的净持仓规则:
	 * 
	 * 1. 净手数 = |买手数 - 卖手数|
	 * 2. 买入均价 = 买入持仓价值 / 买入持仓手数
	 * 3. 卖出均价 = 卖出持仓价值 / 卖出持仓手数
	 * 4. 净方向：买手数多于或等于卖手数为买，否则为卖
	 * 5. 净价格:
	 * （1）如果净持仓为买则 = 买持仓价值/买持仓手数
	 * （2）如果净持仓为卖则= 卖持仓价值/卖持仓手数
	 * （3）如果净持仓手数为0，则=0（买手数== 卖手数）
	 * 6. 累计手续费：买方向手续费 + 卖方向手续费
	 * 7. 净固定盈亏
	 * （1）= (卖均价 – 买均价) * 锁仓手数*每手乘数
	 * （2）如果锁仓手数为0 则 0
	 * （3）锁仓手数=买手数和卖手数较小的那一个
	 * 8. 总滚息=买入成交滚息+卖出成交滚息
	 */
	private OpenPosSummaryItem createSummary(OpenPosAccumulator acc) {
		OpenPosSummaryItem item = new OpenPosSummaryItem();
		item.setInstrument(acc.getInstrument());
		// Lots below 0.0001 are treated as none, so both the average price and the lots shown
		// become 0; computeFixedPL then sees a zero locked amount for this side.
		if (acc.getBuyLots() < 0.0001) {
			item.setBuyAveragePrice(0);
			item.setBuyLots(0);
		} else {
			item.setBuyAveragePrice(acc.getBuyValue() / acc.getBuyLots());
			item.setBuyLots(acc.getBuyLots());
		}
		item.setBuyCommission(acc.getBuyCommission());
		item.setBuyProfitLoss(acc.getBuyFloatPL());
		item.setBuyRollover(acc.getBuyRollover());
		
		if (acc.getSellLots() < 0.0001) {
			item.setSellAveragePrice(0);
			item.setSellLots(0);
		} else {
			item.setSellAveragePrice(acc.getSellValue() / acc.getSellLots());
			item.setSellLots(acc.getSellLots());
		}
		item.setSellCommission(acc.getSellCommission());
		item.setSellProfitLoss(acc.getSellFloatPL());
		item.setSellRollover(acc.getSellRollover());
		
		// Example: 3 buy lots and 1 sell lot give net lots 2, with the side recorded separately in
		// netBuySell.
		item.setNetLots(Math.abs(acc.getBuyLots() - acc.getSellLots()));
		item.setTotalCommission(item.getSellCommission() + item.getBuyCommission());
		
		item.setFloatSum(item.getBuyProfitLoss() + item.getSellProfitLoss());
		item.setTotalRollover(item.getSellRollover() + item.getBuyRollover());
		item.setRealizedPL(acc.getSellRealizedPL() + acc.getBuyRealizedPL());
		
		// 4. 净方向：买手数多于或等于卖手数为买，否则为卖
		// 5. 净价格:
		// （1）如果净持仓为买则 = 买持仓价值/买持仓手数
		// （2）如果净持仓为卖则= 卖持仓价值/卖持仓手数
		// （3）如果净持仓手数为0，则=0（买手数== 卖手数）
		if (Math.abs(acc.getBuyLots()) < 0.0001) { // 只有卖
			item.setNetBuySell(0); // 卖
			item.setNetFixedPL(0d); 
			item.setNetFloatPL(acc.getSellFloatPL());
			item.setNetPrice(acc.getSellValue() / acc.getSellLots()); // 卖均价
		} else if (Math.abs(acc.getSellLots()) < 0.0001) { // 只有买
			item.setNetBuySell(1); // 买
			item.setNetFixedPL(0d);
			item.setNetFloatPL(acc.getBuyFloatPL());
			item.setNetPrice(acc.getBuyValue() / acc.getBuyLots()); // 买均价
		} else if(Math.abs(acc.getBuyLots() - acc.getSellLots()) < 0.0001) { // 买手数= 卖手数时 净方向买
			item.setNetBuySell(1); 
			item.setNetFloatPL(0d);
			item.setNetPrice(0.0d);
		} else if (acc.getBuyLots() > acc.getSellLots()) {
			//买多卖少时
			item.setNetBuySell(1); // 买
			item.setNetPrice(acc.getBuyValue() / acc.getBuyLots());
		} else {
			// 买少卖多时
			item.setNetBuySell(0); // 卖
			item.setNetPrice(acc.getSellValue() / acc.getSellLots());
		}
		
		// Runs after the averages and lots are set, because it multiplies the difference of the
		// two averages; applyMargin then needs the net side, lots and price set above.
		computeFixedPL(item);
		
		// 用行情快照重新计算买、卖及净浮动盈亏
		OpenPosMarginCalculator.applyMargin(item);
		
		// The item is returned whether or not applyMargin succeeded; on failure the buy and sell
		// P/L remain the summed trade values.
		return item;
	}

	// 7. 净固定盈亏
	// （1）= (卖均价– 买均价) * 锁仓手数*每手乘数
	// （2）如果锁仓手数为0 则 0 
	// （3）锁仓手数=买手数和卖手数较小的那一个
	private void computeFixedPL(OpenPosSummaryItem item) {
		Instrument instr = InstrumentRegistry.getInstance().findInstrument(item.getInstrument());
		// Without an instrument there is no amount per lot, so netFixedPL keeps whatever
		// createSummary set before.
		if (instr == null) {
			return;
		}
		// Example: buying 3 lots averaging 1.11 and selling 1 lot averaging 1.15 gives locked lots
		// 1. The fixed P/L is then (1.15 - 1.11) x 1 x amount per lot, which is 4000 when that
		// amount is 100000.
		double loukLots = Math.min(item.getBuyLots(), item.getSellLots()); // 锁仓手数，取买卖手数较小的那一个
		if (loukLots < 0.0001) { // 锁仓手数为0则 固定盈亏为0
			item.setNetFixedPL(0d);
			return;
		}
		double buyPrice = item.getBuyAveragePrice(); // 买均价
		item.setNetFixedPL((item.getSellAveragePrice() - buyPrice) * loukLots * instr.getAmountPerLot());
	}
}
