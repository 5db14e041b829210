/*
 * Contract testing whether a single string value passes.
 */
package unnamed;

public interface ValueFilter {
	boolean accepts(String val);
}
