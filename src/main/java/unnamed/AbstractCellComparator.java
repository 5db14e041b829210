/*
 * Provides a CellComparator that hands each comparison to a subclass's per-column compareColumn
 * and, if that throws, logs the error and falls back to a null-aware generic comparison. The
 * static helpers let subclasses build column orderings: the primitive helpers return only -1, 0 or
 * 1, and the null-aware helpers sort null before any non-null value.
 */
package unnamed;

import java.util.Date;

public abstract class AbstractCellComparator implements CellComparator {

	/**
	 * Any exception from compareColumn is printed with its stack trace to standard error, and
	 * compareObjects then decides, so one bad cell does not abort a whole sort.
	 */
	public int compareCells(Object o1, Object o2, String columnName) {
		try {
			return this.compareColumn(o1, o2, columnName);
		} catch (Exception e) {
			System.err.println(e.toString() + " When Compare column " + columnName);
			e.printStackTrace();
			return compareObjects(o1, o2);
		}
	}

	protected abstract int compareColumn(Object o1, Object o2, String columnName);

	// static method
	protected static int compareStrings(String str1, String str2) {
		// Null sorts before any string, and two nulls count as equal.
		if (str1 == null && str2 == null) {
			return 0;
		} else if (str1 == null) {
			return -1;
		} else if (str2 == null) {
			return 1;
		} else {
			return str1.compareTo(str2);
		}
	}

	// 值小的在前
	protected static int compareDates(Date date1, Date date2) {
		// If either date is null, compareObjects puts the null one first; otherwise the
		// millisecond values are compared.
		if (date1 == null || date2 == null) {
			return compareObjects(date1, date2);
		} else {
			long long1 = date1.getTime();
			long long2 = date2.getTime();
			return compareLongs(long1, long2);
		}
	}

	protected static int compareDoubles(double double1, double double2) {
		// A NaN fails both tests, so it compares as 0 against any value.
		if (double1 > double2) {
			return 1;
		} else if (double2 > double1) {
			return -1;
		} else {
			return 0;
		}
	}

	/**
	 * A value with magnitude below 0.0001 counts as zero and sorts first; two such values are equal.
	 */
	protected static int compareNonZeroDoubles(double double1, double double2) {
		// Example: compareNonZeroDoubles(-5.0, 0.00005) returns 1, so a near-zero value sorts even
		// before negatives.
		if (Math.abs(double1) < 0.0001) {
			return Math.abs(double2) < 0.0001 ? 0 : -1;
		} else if (Math.abs(double2) < 0.0001) {
			return 1;
		} else {
			return compareDoubles(double1, double2);
		}
	}

	protected static int compareLongs(long long1, long long2) {
		if (long1 > long2) {
			return 1;
		} else if (long2 > long1) {
			return -1;
		} else {
			return 0;
		}
	}
	
	protected static int compareInts(int int1, int int2) {
		if (int1 > int2) {
			return 1;
		} else if (int2 > int1) {
			return -1;
		} else {
			return 0;
		}
	}

	protected static int compareBooleans(boolean b1, boolean b2) {
        if (b1 == b2) {
            return 0;
        }
        else if (b1) {
            return 1;
        }
        else {
            return -1;
        }
    }
	
	protected static int compareObjects(Object o1, Object o2) {
		if (o1 == null && o2 == null) {
			return 0;
		} else if (o1 == null) {
			return -1;
		} else if (o2 == null) {
			return 1;
		} else {
			// compareTo is used only when both values are Comparable; otherwise their toString
			// texts are compared lexically.
			if (o1 instanceof Comparable && o2 instanceof Comparable) {
				Comparable c1 = (Comparable) o1;
				Comparable c2 = (Comparable) o2;
				return c1.compareTo(c2);
			} else {
				return o1.toString().compareTo(o2.toString());
			}

		}
	}

}
