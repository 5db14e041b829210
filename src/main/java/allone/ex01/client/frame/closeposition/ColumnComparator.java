/*
 * Orders two settled positions for sorting, by the given column tag. The same reference gives 0,
 * and a null row sorts before a non-null one. Double columns count values within 0.00001 of each
 * other as equal. Instrument and time columns use compareTo. Any tag without a branch,
 * reasonColumn included, gives 0.
 */
package allone.ex01.client.frame.closeposition;

import jedi.v7.comm.datastruct.DB.TSettled4CFD;

import unnamed.ColumnComparator2;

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
			// The nested ternary gives -1, 0 or 1 without a subtraction that could overflow.
			return (row1.getTicket()) > (row2.getTicket()) ? 1 : ((row1.getTicket()) < (row2.getTicket()) ? -1 : 0);

		} else if (columnTag.equals(instrumentColumn)) {
			return (row1.getInstrument()).compareTo(row2.getInstrument());
		} else if (columnTag.equals(closePriceColumn)) {
			double closePrice1 = row1.getClosePrice();
			double closePrice2 = row2.getClosePrice();
			// For example, 1.234561 and 1.234565 differ by 0.000004, so they tie at 0. 1.2345
			// against 1.2346 differs by 0.0001 and gives -1.
			if (Math.abs(closePrice1 - closePrice2) < 0.00001D) {
				return 0;
			}
			return  closePrice1 > closePrice2 ? 1 : -1;
		} else if (columnTag.equals(closeTimeColumn)) {
			// getCloseTime must be non-null for row1, or compareTo throws.
			return (row1.getCloseTime()).compareTo(row2.getCloseTime());
		} else if (columnTag.equals(commisionColumn)) {
			// Sorts on the same open-plus-close sum that the renderer displays.
			double commission1 = row1.getCommision_4Close() + row1.getCommision_4open();
			double commission2 = row2.getCommision_4Close() + row2.getCommision_4open();
			if (Math.abs(commission1 - commission2) < 0.00001D) {
				return 0;
			}
			return  commission1 > commission2 ? 1 : -1;
			
		} else if (columnTag.equals(lotsColumn)) {
			double lots1 = row1.getLots();
			double lots2 = row2.getLots();
			if (Math.abs(lots1 - lots2) < 0.00001D) {
				return 0;
			}
			return  lots1 > lots2 ? 1 : -1;
			
		} else if (columnTag.equals(openPriceColumn)) {
			double openPrice1 = row1.getOpenPrice();
			double openPrice2 = row2.getOpenPrice();
			if (Math.abs(openPrice1 - openPrice2) < 0.00001D) {
				return 0;
			}
			return  openPrice1 > openPrice2 ? 1 : -1;
		} else if (columnTag.equals(profitLossColumn)) {
			double profitLoss1 = row1.getProfitLoss();
			double profitLoss2 = row2.getProfitLoss();
			if (Math.abs(profitLoss1 - profitLoss2) < 0.00001D) {
				return 0;
			}
			return  profitLoss1 > profitLoss2 ? 1 : -1;
		} else if (columnTag.equals(openTimeColumn)) {
			return (row1.getOpenTime()).compareTo(row2.getOpenTime());
		} else if (columnTag.equals(rolloverColumn)) {
			double rollover1 = row1.getRollover();
			double rollover2 = row2.getRollover();
			if (Math.abs(rollover1 - rollover2) < 0.00001D) {
				return 0;
			}
			return  rollover1 > rollover2 ? 1 : -1;
		} else if (columnTag.equals(tradeTypeColumn)) {
			// Returns the difference of the side codes, so equal sides give 0; codes 1 and 2, for
			// example, give -1.
			return row1.getBuysell() - row2.getBuysell();
		} 
		
		// Unknown tags leave every pair equal, so sorting on them does not reorder rows.
		return 0;
	}

	@Override
	public int compareColumn(final Object o1, final Object o2, final String columnTag) {
		return compareColumn((TSettled4CFD) o1, (TSettled4CFD) o2, columnTag);
	}
}
