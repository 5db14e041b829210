package allone.ex01.client.frame.closeposition;

import jedi.v7.comm.datastruct.DB.TSettled4CFD;

import unnamed.ColumnComparator2;

/**
 * Orders settled rows by column tag. A null row sorts before a non-null one, and an unknown tag
 * compares as equal.
 */
public class ColumnComparator implements TableColumnIds, ColumnComparator2 {
	public int compareColumn(TSettled4CFD row1, TSettled4CFD row2, String columnTag) {
		if (row1 == row2) {
			return 0;
		}
		
		if (row1 == null) {
			return -1;
		}
		
		if (row2 == null) {
			return 1;
		}
		
		if (columnTag.equals(ticketColumn)) {
			return (row1.getTicket()) > (row2.getTicket()) ? 1 : ((row1.getTicket()) < (row2.getTicket()) ? -1 : 0);

		} else if (columnTag.equals(instrumentColumn)) {
			return (row1.getInstrument()).compareTo(row2.getInstrument());
		} else if (columnTag.equals(closePriceColumn)) {
			double d1 = row1.getClosePrice();
			double d2 = row2.getClosePrice();
			// Prices closer than 1e-5 count as equal; for example, 1.234561 and 1.234565 return 0.
			if (Math.abs(d1 - d2) < 0.00001D) {
				return 0;
			}
			return  d1 > d2 ? 1 : -1;
		} else if (columnTag.equals(closeTimeColumn)) {
			return (row1.getCloseTime()).compareTo(row2.getCloseTime());
		} else if (columnTag.equals(commisionColumn)) {
			// Sorts on open plus close commission, the same sum the renderer shows.
			double d1 = row1.getCommision_4Close() + row1.getCommision_4open();
			double d2 = row2.getCommision_4Close() + row2.getCommision_4open();
			if (Math.abs(d1 - d2) < 0.00001D) {
				return 0;
			}
			return  d1 > d2 ? 1 : -1;
			
		} else if (columnTag.equals(lotsColumn)) {
			double l1 = row1.getLots();
			double l2 = row2.getLots();
			// Lots use the same 1e-5 tolerance as the prices.
			if (Math.abs(l1 - l2) < 0.00001D) {
				return 0;
			}
			return  l1 > l2 ? 1 : -1;
			
		} else if (columnTag.equals(openPriceColumn)) {
			double d1 = row1.getOpenPrice();
			double d2 = row2.getOpenPrice();
			if (Math.abs(d1 - d2) < 0.00001D) {
				return 0;
			}
			return  d1 > d2 ? 1 : -1;
		} else if (columnTag.equals(profitLossColumn)) {
			double d1 = row1.getProfitLoss();
			double d2 = row2.getProfitLoss();
			if (Math.abs(d1 - d2) < 0.00001D) {
				return 0;
			}
			return  d1 > d2 ? 1 : -1;
		} else if (columnTag.equals(openTimeColumn)) {
			return (row1.getOpenTime()).compareTo(row2.getOpenTime());
		} else if (columnTag.equals(rolloverColumn)) {
			double d1 = row1.getRollover();
			double d2 = row2.getRollover();
			if (Math.abs(d1 - d2) < 0.00001D) {
				return 0;
			}
			return  d1 > d2 ? 1 : -1;
		} else if (columnTag.equals(tradeTypeColumn)) {
			// The buy/sell codes are compared by their integer difference.
			return row1.getBuysell() - row2.getBuysell();
		} 
		
		return 0;
	}

	@Override
	public int compareColumn(final Object o1, final Object o2, final String s) {
		// Both arguments must be TSettled4CFD or null; any other type throws ClassCastException.
		return compareColumn((TSettled4CFD) o1, (TSettled4CFD) o2, s);
	}
}
