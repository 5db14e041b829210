/*
 * Builds two closed positions whose open times are a day apart and whose reasons run the other
 * way. It then checks that the open time column orders them by time in both directions.
 */
package allone.ex01.client.frame.closeposition;

import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;

import jedi.v7.comm.datastruct.DB.TSettled4CFD;

import org.junit.Test;

/**
 * Sorting of the closed position table by the column the user clicks.
 */
public class ColumnComparatorTest {

	private static TSettled4CFD settled(String openTime, int reason) {
		TSettled4CFD row = new TSettled4CFD();
		row.setOpenTime(Timestamp.valueOf(openTime));
		row.setReason(reason);
		return row;
	}

	@Test
	public void openTimeColumnSortsByOpenTime() {
		// The earlier row has the larger reason, so a comparison by reason would give the opposite
		// sign.
		TSettled4CFD earlier = settled("2024-03-01 09:00:00", 2);
		TSettled4CFD later = settled("2024-03-02 09:00:00", 1);

		ColumnComparator comparator = new ColumnComparator();
		assertTrue(comparator.compareColumn(earlier, later, TableColumnIds.openTimeColumn) < 0);
		assertTrue(comparator.compareColumn(later, earlier, TableColumnIds.openTimeColumn) > 0);
	}
}
