/*
 * Column comparator for sorting foreign delivery orders. The base class calls compareColumnValues
 * with two row objects and a column ID. This class casts both rows to ForexDeliveryOrder and
 * compares the field that the column shows. It uses whichever base-class helper matches the
 * field's type: compareLongs, compareInts, compareDoubles or compareStrings.
 */
package allone.ex01.client.frame.foreign.request;

import jedi.v7.comm.datastruct.DB.ForexDeliveryOrder;

import unnamed.BaseColumnComparator;

public class ForexOrderComparator extends BaseColumnComparator {

	/**
	 * Compares two orders by the value of the given column.
	 */
	protected int compareOrders(ForexDeliveryOrder o1,
			ForexDeliveryOrder o2, String columnID) {
		// Columns are matched in turn against the ForeignRequestColumns constants. An ID that
		// matches none returns 0, so every pair counts as equal for that column.
		if (columnID.equals(ForeignRequestColumns.orderId)) {
			return compareLongs(o1.getOrderId(), o2.getOrderId());
		} else if (columnID.equals(ForeignRequestColumns.currencyName)) {
			return compareStrings(o1.getCurrencyName(), o2.getCurrencyName());
		} else if (columnID.equals(ForeignRequestColumns.ticket)) {
			// Only the ticket number is compared; the split number that the renderer shows beside
			// it plays no part.
			return compareLongs(o1.getTicket(), o2.getTicket());
		} else if (columnID.equals(ForeignRequestColumns.account)) {
			return compareLongs(o1.getAccount(), o2.getAccount());
		} else if (columnID.equals(ForeignRequestColumns.userName)) {
			return compareStrings(o1.getUserName(), o2.getUserName());
		} else if (columnID.equals(ForeignRequestColumns.userComment)) {
			return compareStrings(o1.getUserComment(), o2.getUserComment());
		} else if (columnID.equals(ForeignRequestColumns.instrument)) {
			// Instruments sort by their raw value, not by the tag the renderer displays.
			return compareStrings(o1.getInstrument(), o2.getInstrument());
		} else if (columnID.equals(ForeignRequestColumns.type)) {
			return compareInts(o1.getType(), o2.getType());
		} else if (columnID.equals(ForeignRequestColumns.quotePrice)) {
			return compareDoubles(o1.getQuotePrice(), o2.getQuotePrice());
		} else if (columnID.equals(ForeignRequestColumns.deliveryPrice)) {
			return compareDoubles(o1.getDeliveryPrice(), o2.getDeliveryPrice());
		} else if (columnID.equals(ForeignRequestColumns.sellCcy)) {
			return compareStrings(o1.getSellCcy(), o2.getSellCcy());
		} else if (columnID.equals(ForeignRequestColumns.sellAmount)) {
			// The raw sell and buy amounts are compared, while the renderer swaps them by
			// direction. When buysell is not 1, these columns sort by a different value from the
			// one they display.
			return compareDoubles(o1.getSellAmount(), o2.getSellAmount());
		} else if (columnID.equals(ForeignRequestColumns.buyCcy)) {
			return compareStrings(o1.getBuyCcy(), o2.getBuyCcy());
		} else if (columnID.equals(ForeignRequestColumns.buyAmount)) {
			return compareDoubles(o1.getBuyAmount(), o2.getBuyAmount());
		} else if (columnID.equals(ForeignRequestColumns.commission)) {
			return compareDoubles(o1.getCommission(), o2.getCommission());
		} else if (columnID.equals(ForeignRequestColumns.state)) {
			// State sorts by its numeric code rather than by its translated text.
			return compareInts(o1.getState(), o2.getState());
		} else if (columnID.equals(ForeignRequestColumns.tradeDay)) {
			return compareStrings(o1.getTradeDay(), o2.getTradeDay());
		} else if (columnID.equals(ForeignRequestColumns.tradeTime)) {
			// Trade times are compared by the long value that each getTime returns.
			return compareLongs(o1.getTradeTime().getTime(), o2.getTradeTime().getTime());
		} else if (columnID.equals(ForeignRequestColumns.optName)) {
			return compareStrings(o1.getOptName(), o2.getOptName());
		} else if (columnID.equals(ForeignRequestColumns.optType)) {
			return compareInts(o1.getOptType(), o2.getOptType());
		} else if (columnID.equals(ForeignRequestColumns.ipAddress)) {
			return compareStrings(o1.getIpAddress(), o2.getIpAddress());
		} else if (columnID.equals(ForeignRequestColumns.description)) {
			return compareStrings(o1.getDescription(), o2.getDescription());
		} else if (columnID.equals(ForeignRequestColumns.buySell)) {
			return compareInts(o1.getBuysell(), o2.getBuysell());
		}
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * @see unnamed.BaseColumnComparator#compareColumnValues(java.lang.Object, java.lang.Object, java.lang.String)
	 */
	@Override
	protected int compareColumnValues(Object o1, Object o2, String columnID) {
		return compareOrders((ForexDeliveryOrder) o1, (ForexDeliveryOrder) o2, columnID);
	}
	
}
