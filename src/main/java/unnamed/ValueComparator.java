/*
 * Contract comparing two row values under a named column and returning an int.
 */
package unnamed;

public interface ValueComparator {
	
	int compare(Object o1, Object o2, String columnName);
	
}
