/*
 * Orders OpenPosSummaryItem rows for the table by the column whose key is passed in, using the
 * compare helpers inherited from BaseColumnComparator. The base class calls compareColumnValues,
 * which casts both rows and hands them to compareByColumn. That method picks the field by testing
 * the key against each OpenPosSummaryColumns constant in turn, and falls back to compareObjects
 * for any other key.
 */
package allone.ex01.client.frame.openpossummary;

import unnamed.BaseColumnComparator;

public class OpenPosSummaryComparator extends BaseColumnComparator {

	/**
	 * sortColumn must not be null, since equals is called on it; the sign of the result follows
	 * whichever helper is used for the chosen field.
	 */
	protected int compareByColumn(OpenPosSummaryItem o1
			, OpenPosSummaryItem o2
			, String sortColumn) {
		int d = 0;
		
		if (sortColumn.equals(OpenPosSummaryColumns.COLUMN_INSTRUMENT)) {
			d = compareStrings(o1.getInstrument(), o2.getInstrument());
		} else if (sortColumn.equals(OpenPosSummaryColumns.COLUMN_NET_BUY_SELL)) {

			d = compareInts(o1.getNetBuySell(), o2.getNetBuySell());

		} else if (sortColumn.equals(OpenPosSummaryColumns.COLUMN_NET_LOTS)) {

			// Net lots are grouped by side first, and the lot counts are compared only when both
			// rows have the same side, so a 2-lot sell and a 2-lot buy never compare as equal.
			d = compareInts(o1.getNetBuySell(), o2.getNetBuySell());
			if (d == 0) {
				d = compareDoubles(o1.getNetLots(), o2.getNetLots());
			}

		} else if (sortColumn.equals(OpenPosSummaryColumns.COLUMN_FLOAT_SUM)) {

			d = compareDoubles(o1.getFloatSum(), o2.getFloatSum());

		} else if (sortColumn.equals(OpenPosSummaryColumns.COLUMN_NET_FLOAT_PL)) {

			d = compareDoubles(o1.getNetFloatPL(), o2.getNetFloatPL());

		} else if (sortColumn.equals(OpenPosSummaryColumns.COLUMN_NET_FIXED_PL)) {

			d = compareDoubles(o1.getNetFixedPL(), o2.getNetFixedPL());

		} else if (sortColumn.equals(OpenPosSummaryColumns.COLUMN_NET_PRICE)) {

			d = compareDoubles(o1.getNetPrice(), o2.getNetPrice());

		} else if (sortColumn.equals(OpenPosSummaryColumns.COLUMN_TOTAL_ROLLOVER)) {

			d = compareDoubles(o1.getTotalRollover(), o2.getTotalRollover());

		} else if (sortColumn.equals(OpenPosSummaryColumns.COLUMN_TOTAL_COMMISSION)) {

			d = compareDoubles(o1.getTotalCommission(), o2.getTotalCommission());

		} else if (sortColumn.equals(OpenPosSummaryColumns.COLUMN_BUY_LOTS)) {

			d = compareDoubles(o1.getBuyLots(), o2.getBuyLots());

		} else if (sortColumn.equals(OpenPosSummaryColumns.COLUMN_BUY_AVERAGE_PRICE)) {

			d = compareDoubles(o1.getBuyAveragePrice(), o2.getBuyAveragePrice());

		} else if (sortColumn.equals(OpenPosSummaryColumns.COLUMN_BUY_PROFIT_LOSS)) {

			d = compareDoubles(o1.getBuyProfitLoss(), o2.getBuyProfitLoss());

		} else if (sortColumn.equals(OpenPosSummaryColumns.COLUMN_BUY_ROLLOVER)) {

			d = compareDoubles(o1.getBuyRollover(), o2.getBuyRollover());

		} else if (sortColumn.equals(OpenPosSummaryColumns.COLUMN_BUY_COMMISSION)) {

			d = compareDoubles(o1.getBuyCommission(), o2.getBuyCommission());

		} else if (sortColumn.equals(OpenPosSummaryColumns.COLUMN_SELL_LOTS)) {

			d = compareDoubles(o1.getSellLots(), o2.getSellLots());

		} else if (sortColumn.equals(OpenPosSummaryColumns.COLUMN_SELL_AVERAGE_PRICE)) {

			d = compareDoubles(o1.getSellAveragePrice(), o2.getSellAveragePrice());

		} else if (sortColumn.equals(OpenPosSummaryColumns.COLUMN_SELL_PROFIT_LOSS)) {

			d = compareDoubles(o1.getSellProfitLoss(), o2.getSellProfitLoss());

		} else if (sortColumn.equals(OpenPosSummaryColumns.COLUMN_SELL_ROLLOVER)) {

			d = compareDoubles(o1.getSellRollover(), o2.getSellRollover());

		} else if (sortColumn.equals(OpenPosSummaryColumns.COLUMN_SELL_COMMISSION)) {

			d = compareDoubles(o1.getSellCommission(), o2.getSellCommission());

		} else if (sortColumn.equals(OpenPosSummaryColumns.COLUMN_REALIZED_PL)) {

			d = compareDoubles(o1.getRealizedPL(), o2.getRealizedPL());

		} else {
			d = compareObjects(o1, o2);
		}
		return d;
	}

	@Override
	protected int compareColumnValues(Object first, Object second, String sortColumn) {
		// Both arguments must be OpenPosSummaryItem instances, otherwise the cast throws
		// ClassCastException.
		return compareByColumn((OpenPosSummaryItem) first, (OpenPosSummaryItem) second, sortColumn);
	}
}
