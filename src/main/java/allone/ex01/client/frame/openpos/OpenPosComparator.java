/*
 * Orders the open-position table by the inherited column index. Two TTrade4CFD rows are compared
 * on one of fifteen trade columns, and two OpenPosData rows on one of seven net-position columns.
 * Any other pairing, or a column outside a switch, compares as equal. Doubles tie when they differ
 * by less than 0.0001, or 0.00001 for net price. The public static helpers derive signed lots,
 * signed volume, current prices and linked-order stop and limit prices.
 */
package allone.ex01.client.frame.openpos;

import allone.ex01.client.frame.component.ColumnComparator;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountRegistry;
import unnamed.SpreadCache;

public class OpenPosComparator extends ColumnComparator
{

	@Override
	public int compare(Object o1, Object o2)
	{
		if (o1 instanceof TTrade4CFD && o2 instanceof TTrade4CFD)
		{
			TTrade4CFD c1 = (TTrade4CFD) o1;
			TTrade4CFD c2 = (TTrade4CFD) o2;
			// The same object compares equal at once, without reading any fields.
			if (c1 == c2)
			{
				return 0;
			}
			else if (c1 == null)
			{
				return -1;
			}
			else if (c2 == null)
			{
				return 1;
			}
			// column is inherited from ColumnComparator and selects which field decides the order;
			// columns 7 and 8 are the linked order's stop and limit prices.
			switch (column)
			{
				case 0://订单号
					// Tickets are compared with explicit branches rather than subtraction, which
					// avoids a wrong sign from overflow on large values.
					if (c1.getTicket() == c2.getTicket())
					{
						return 0;
					}
					return c1.getTicket() > c2.getTicket() ? 1 : -1;

				case 1://产品
					// Instrument names sort case-insensitively, so "abc" and "ABC" tie.
					return c1.getInstrument().compareToIgnoreCase(c2.getInstrument());

				case 2://手数
				{
					// Sells are negated, so a 2-lot sell (-2) sorts before a 1-lot buy (1), and
					// shorts and longs fall on opposite ends.
					double lots1 = getSignedLots(c1);
					double lots2 = getSignedLots(c2);

					// A difference below 0.0001 counts as a tie, so 1.00001 and 1.00005 are equal
					// here and floating-point noise cannot reorder them.
					if (Math.abs(lots1 - lots2) < 0.0001)
					{
						return 0;
					}
					return lots1 > lots2 ? 1 : -1;
				}

				case 3://方向
					return c1.getBuySell() - c2.getBuySell();

				case 4://开仓价
				{
					if (Math.abs(c1.getOriOpenPrice() - c2.getOriOpenPrice()) < 0.0001)
					{
						return 0;
					}
					return c1.getOriOpenPrice() > c2.getOriOpenPrice() ? 1 : -1;
				}

				case 5://成交价
				{
					if (Math.abs(c1.getOpenPrice() - c2.getOpenPrice()) < 0.0001)
					{
						return 0;
					}
					return c1.getOpenPrice() > c2.getOpenPrice() ? 1 : -1;
				}

				case 6://当前价
				{
					// Current price comes from live quotes, so this order can change between
					// sorts; a trade with no quote is priced 0.
					double currentPrice1 = getCurrentPrice(c1);
					double currentPrice2 = getCurrentPrice(c2);

					if (Math.abs(currentPrice1 - currentPrice2) < 0.0001)
					{
						return 0;
					}
					return currentPrice1 > currentPrice2 ? 1 : -1;
				}

				case 7:
				{
					// A trade with no linked order (corOrderID 0 or less), or whose order
					// AccountRegistry does not return, gets a stop price of 0.
					double stopPrice1 = getOrderStopPrice(c1);
					double stopPrice2 = getOrderStopPrice(c2);

					if (Math.abs(stopPrice1 - stopPrice2) < 0.0001)
					{
						return 0;
					}
					return stopPrice1 > stopPrice2 ? 1 : -1;
				}

				case 8:
				{
					double limitPrice1 = getOrderLimitPrice(c1);
					double limitPrice2 = getOrderLimitPrice(c2);

					if (Math.abs(limitPrice1 - limitPrice2) < 0.0001)
					{
						return 0;
					}
					return limitPrice1 > limitPrice2 ? 1 : -1;
				}

				case 9://浮动盈亏
				{
					// Trades whose is_hasBeenFixed is false sort before fixed ones, and two
					// unfixed trades tie, so their float P/L is never read.
					if (!c1.is_hasBeenFixed() && !c2.is_hasBeenFixed())
					{
						return 0;
					}
					else if (!c1.is_hasBeenFixed())
					{
						return -1;
					}
					else if (!c2.is_hasBeenFixed())
					{
						return 1;
					}

					if (Math.abs(c1.get_floatPL() - c2.get_floatPL()) < 0.0001)
					{
						return 0;
					}
					return c1.get_floatPL() > c2.get_floatPL() ? 1 : -1;
				}

				case 10://实值盈亏
				{
					// Realized P/L uses the same rule: unfixed trades come first, and values are
					// compared only when both trades are fixed.
					if (!c1.is_hasBeenFixed() && !c2.is_hasBeenFixed())
					{
						return 0;
					}
					else if (!c1.is_hasBeenFixed())
					{
						return -1;
					}
					else if (!c2.is_hasBeenFixed())
					{
						return 1;
					}

					if (Math.abs(c1.getRealizedPL() - c2.getRealizedPL()) < 0.0001)
					{
						return 0;
					}
					return c1.getRealizedPL() > c2.getRealizedPL() ? 1 : -1;
				}

				case 11://订单占用资金
				{
					if (Math.abs(c1.get_marginOccupied4OpenTrade() - c2.get_marginOccupied4OpenTrade()) < 0.0001)
					{
						return 0;
					}
					return c1.get_marginOccupied4OpenTrade() > c2.get_marginOccupied4OpenTrade() ? 1 : -1;
				}

				case 12://开仓佣金
				{
					if (Math.abs(c1.getCommision_4Open() - c2.getCommision_4Open()) < 0.0001)
					{
						return 0;
					}
					return c1.getCommision_4Open() > c2.getCommision_4Open() ? 1 : -1;
				}

				case 13://隔夜息
				{
					if (Math.abs(c1.getRealizedRollover() - c2.getRealizedRollover()) < 0.0001)
					{
						return 0;
					}
					return c1.getRealizedRollover() > c2.getRealizedRollover() ? 1 : -1;
				}

				case 14://时间
				{
					// Open times are compared as millisecond values.
					if (c1.getOpenTime().getTime() == c2.getOpenTime().getTime())
					{
						return 0;
					}
					return c1.getOpenTime().getTime() > c2.getOpenTime().getTime() ? 1 : -1;
				}
			}
		}
		else if (o1 instanceof OpenPosData && o2 instanceof OpenPosData)
		{
			OpenPosData row1 = (OpenPosData) o1;
			OpenPosData row2 = (OpenPosData) o2;
			if (row1 == row2)
			{
				return 0;
			}
			else if (row1 == null)
			{
				return -1;
			}
			else if (row2 == null)
			{
				return 1;
			}
			// Net-position rows use their own numbering, 0 to 6, separate from the trade columns
			// above.
			switch (column)
			{
				case 0://产品
					return row1.getInstrument().compareToIgnoreCase(row2.getInstrument());

				case 1://客户编号
					// The account is compared with a nested conditional rather than subtraction,
					// so large account numbers keep the correct sign.
					return row1.getAccount() == row2.getAccount() ? 0 : row1.getAccount() > row2.getAccount() ? 1 : -1;

				case 2://净持仓
				{
					double v1 = getSignedVolume(row1);
					double v2 = getSignedVolume(row2);

					if (Math.abs(v1 - v2) < 0.0001)
					{
						return 0;
					}
					return v1 > v2 ? 1 : -1;
				}

				case 3://净持价
					// Net price uses the tighter tolerance of 0.00001, so prices 0.00005 apart are
					// still ordered here although they would tie in the other price columns.
					return Math.abs(row1.getNetPrice() - row2.getNetPrice()) < 0.00001 ? 0 : (row1.getNetPrice() > row2.getNetPrice() ? 1 : -1);

				case 4://当前价
				{
					double price1 = getRowCurrentPrice(row1);
					double price2 = getRowCurrentPrice(row2);

					if (Math.abs(price1 - price2) < 0.0001)
					{
						return 0;
					}
					return price1 > price2 ? 1 : -1;
				}

				case 5://净持仓盈亏
					return Math.abs(row1.getNetPL() - row2.getNetPL()) < 0.0001 ? 0 : (row1.getNetPL() > row2.getNetPL() ? 1 : -1);

				case 6://实值盈亏
					return Math.abs(row1.getRealizedPL() - row2.getRealizedPL()) < 0.0001 ? 0 : (row1.getRealizedPL() > row2.getRealizedPL() ? 1 : -1);
			}
		}

		// Reached for mismatched types, such as a trade against a net-position row, and for
		// unmatched columns, all of which count as equal.
		return 0;
	}

	/**
	 * A buy (buySell 1) reads the bid; any other value reads the ask after SpreadCache.addSpread
	 * for the trade's account and instrument. With no quote, the result is 0.
	 */
	public static double getCurrentPrice(TTrade4CFD trade)
	{
		QuoteData data = InstrumentRegistry.getInstance().getQuote(trade.getInstrument());
		if (data != null)
		{
			return trade.getBuySell() == 1 ? (data.getBid())
							: SpreadCache.addSpread(data.getAsk(), trade.getAccount(), trade.getInstrument());
		}

		return 0;
	}

	/**
	 * The order is looked up only for a positive corOrderID; the result is 0 when there is no link
	 * or no such order.
	 */
	public static double getOrderStopPrice(TTrade4CFD trade)
	{
		if (trade.getCorOrderID() > 0)
		{
			TOrders4CFD order = AccountRegistry.getInstance().getOrder(trade.getCorOrderID());
			return order == null ? 0 : order.getCurrentStopPrice();
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Follows the same lookup rule as getOrderStopPrice but returns the order's limit price.
	 */
	public static double getOrderLimitPrice(TTrade4CFD trade)
	{
		if (trade.getCorOrderID() > 0)
		{
			TOrders4CFD order = AccountRegistry.getInstance().getOrder(trade.getCorOrderID());
			return order == null ? 0 : order.getLimitPrice();
		}
		else
		{
			return 0;
		}
	}

	/**
	 * buySell 1 keeps the lots positive and any other value negates them, so a 0.5-lot sell gives
	 * -0.5.
	 */
	public static double getSignedLots(TTrade4CFD trade)
	{
		return trade.getBuySell() == 1 ? trade.getLots() : trade.getLots() * -1;
	}

	/**
	 * OpenPosData counterpart of getCurrentPrice, choosing the bid or the spread-adjusted ask by
	 * isBuy.
	 */
	public static double getRowCurrentPrice(OpenPosData row)
	{
		QuoteData data = InstrumentRegistry.getInstance().getQuote(row.getInstrument());
		if (data != null)
		{
			return row.isBuy() ? (data.getBid())
							: SpreadCache.addSpread(data.getAsk(), row.getAccount(), row.getInstrument());
		}

		return 0;
	}

	/**
	 * Applies the same sign rule as getSignedLots, keyed on isBuy.
	 */
	public static double getSignedVolume(OpenPosData row)
	{
		return row.isBuy() ? row.getVolume() : row.getVolume() * -1;
	}

}
