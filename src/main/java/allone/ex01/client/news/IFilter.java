/*
 * Serializable contract with a boolean test on one object and a separate no-argument doFilter
 * step.
 */
package allone.ex01.client.news;

import java.io.Serializable;

public interface IFilter extends Serializable {
	boolean filter(Object object);

	void doFilter();
}
