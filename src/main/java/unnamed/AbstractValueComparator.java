/*
 * Column comparator base: compare hands off to the subclass's compareColumn and, if that throws,
 * logs the error and falls back to a generic comparison that puts null first. The numeric and
 * boolean helpers return only -1, 0 or 1.
 */
package unnamed;

import java.util.Date;

public abstract class AbstractValueComparator implements ValueComparator {

	public int compare(Object o1, Object o2, String col) {
		try {
			return compareColumn(o1, o2, col);
		} catch (Exception e) {
			System.err.println(e.toString() + " When Compare column " + col);
			e.printStackTrace();
			// The fallback ignores the column, so two Integers still compare numerically here
			// because both are Comparable.
			return compareObjects(o1, o2);
		}
	}

	protected abstract int compareColumn(Object o1, Object o2, String col) ;

	protected int compareStrings(String s1, String s2) {
		if (s1 == null && s2 == null) {
			return 0;
		} else if (s1 == null) {
			return -1;
		} else if (s2 == null) {
			return 1;
		}
		return s1.compareTo(s2);
	}

	/**
	 * Uses > instead of subtraction, so a NaN against any value yields 0.
	 */
	protected int compareDoubles(double d1, double d2) {
		if (d1 > d2) {
			return 1;
		} else if (d2 > d1) {
			return -1;
		} else {
			return 0;
		}
	}
	protected int compareLongs(long d1, long d2) {
		if (d1>d2) {
			return 1;
		} else if (d2>d1) {
			return  -1;
		} else {
			return 0;
		}
	}
	/**
	 * If either date is null, compareObjects decides and null sorts first; otherwise the
	 * millisecond times decide.
	 */
	public int compareDates(
			Date d1,
			Date d2) {
		if (d1 == null || d2 == null) {
			return compareObjects(d1, d2);
		}
		return compareLongs(d1.getTime(), d2.getTime());
	}
	protected int compareInts(int a, int b) {
		if (a > b) {
			return 1;
		} else if (b > a) {
			return -1;
		} else {
			return 0;
		}
	}

	/**
	 * false sorts before true.
	 */
	protected int compareBooleans(boolean b1, boolean b2) {
		if (b1 == b2) {
			return 0;
		} else if (b1) {
			return 1;
		} else {
			return -1;
		}
	}

	protected int compareObjects(Object o1, Object o2) {
		if (o1 == null && o2 == null) {
			return 0;
		} else if (o1 == null) {
			return -1;
		} else if (o2 == null) {
			return 1;
		} else if ((o1 instanceof Comparable)
			&& (o2 instanceof Comparable)) {
			return ((Comparable) o1).compareTo((Comparable) o2);
		} else {
			// A pair that is not both Comparable is ordered by its toString text.
			return o1.toString().compareTo(o2.toString());
		}
	}
}
