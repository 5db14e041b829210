/*
 * Contract that turns a source object and three string arguments into a resolved value.
 */
package unnamed;

public interface PropertyResolver {

	Object resolve(String comp, String root, String path, Object src);
	
}
