/*
 * Adapts a CellComparator to java.util.Comparator by fixing the column name when the adapter is
 * built, so one cell comparator can serve several columns.
 */
package unnamed;

import java.util.Comparator;

public class ColumnComparator implements Comparator {

	private CellComparator comparator;

	private String columnName;

	public ColumnComparator(String columnName, CellComparator comparator) {
		this.columnName = columnName;
		this.comparator = comparator;
	}

	public String getColumnName() {
		return columnName;
	}

	public int compare(Object o1, Object o2) {
		return comparator.compareCells(o1, o2, getColumnName());
	}
}
