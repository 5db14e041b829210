/*
 * Contract for comparing two cell values under a named column, giving a negative, zero or positive
 * int.
 */
package unnamed;

public interface CellComparator {

	
	int compareCells(Object o1, Object o2, String columnName); 
	
}
