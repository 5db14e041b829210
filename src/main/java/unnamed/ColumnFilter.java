/*
 * Contract for a named filter that tests single values and narrows arrays of them.
 */
package unnamed;

public interface ColumnFilter {
	String getName();
	boolean accepts(Object val);
	Object[] filter(Object[] src);
	Object getValue(String column);
}
