/*
 * Orders rows by the inherited column index in this.column. Null rows sort first, and prices and
 * lots within 0.0001 of each other count as equal.
 */
package allone.ex01.client.frame.openorder;

import allone.ex01.client.frame.component.ColumnComparator;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;

public class OrderComparator extends ColumnComparator {
	// Sorted columns: order ID, instrument, signed lots, price, IFD limit price,
	// IFD stop price, expiry time, open time

	
	public static double getSignedLots(TOrders4CFD order) {
		// Buysell 1 keeps lots positive and any other value negates them. For example, a 2-lot
		// order with buysell 2 gives -2, so buys and sells sort apart.
		if (order.getBuysell() == 1)
            return order.getLots();
		return order.getLots() * -1;
	}
	
	public static double getEffectivePrice(TOrders4CFD order) {
		// Both prices below 0.0001 count as unset and give 0. Otherwise the larger of limit and
		// stop is used; for example, limit 1.25 with stop 0 gives 1.25.
		if (order.getLimitPrice() < 0.0001
				&& order.getCurrentStopPrice() < 0.0001)
			return 0;
		if (order.getLimitPrice() >= order.getCurrentStopPrice())
			return order.getLimitPrice();
		return order.getCurrentStopPrice();
	}

	@Override
	public int compare(Object o1, Object o2) {
		TOrders4CFD order1 = (TOrders4CFD) o1;
		TOrders4CFD order2 = (TOrders4CFD) o2;
		// The same reference, including both being null, compares equal.
		if (order1 == order2)
			return 0;
		if (order1 == null)
			return -1;
		if (order2 == null)
			return 1;
		switch (this.column) {
		case 0:
			return order1.getOrderID() == order2.getOrderID() ? 0 : order1
					.getOrderID() > order2.getOrderID() ? 1 : -1;
		case 1:
			// Instruments compare case-insensitively, so "eurusd" and "EURUSD" tie.
			return order1.getInstrument().compareToIgnoreCase(
					order2.getInstrument());
		case 2:
			final double lots1 = OrderComparator.getSignedLots(order1);
			final double lots2 = OrderComparator.getSignedLots(order2);
			return Math.abs(lots1 - lots2) < 0.0001 ? 0 : lots1 > lots2 ? 1
					: -1;
		case 3:
			final double price1 = OrderComparator.getEffectivePrice(order1);
			final double price2 = OrderComparator.getEffectivePrice(order2);
			return Math.abs(price1 - price2) < 0.0001 ? 0 : price1 > price2 ? 1
					: -1;
		case 4:
			return Math.abs(order1.getIFDLimitPrice()
					- order2.getIFDLimitPrice()) < 0.0001 ? 0 : order1
					.getIFDLimitPrice() > order2.getIFDLimitPrice() ? 1 : -1;
		case 5:
			return Math.abs(order1.getIFDStopPrice()
					- order2.getIFDStopPrice()) < 0.0001 ? 0 : order1
					.getIFDStopPrice() > order2.getIFDStopPrice() ? 1 : -1;
		case 6:
			// A missing expiry counts as time 0, so those orders sort before any order with a
			// date.
			long expiry1 = order1.getExpiryTime() == null ? 0 : order1
					.getExpiryTime().getTime();
			long expiry2 = order2.getExpiryTime() == null ? 0 : order2
					.getExpiryTime().getTime();
			return expiry1 == expiry2 ? 0 : (expiry1 > expiry2 ? 1 : -1);
		case 7:
			long open1 = order1.getOpenTime().getTime();
			long open2 = order2.getOpenTime().getTime();
			return open1 == open2 ? 0 : (open1 > open2 ? 1 : -1);
		default:
			// Columns outside 0 to 7 leave the order unchanged.
			return 0;
		}
	}
}
