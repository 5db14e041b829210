/*
 * The same first-column row filter as the abstract variant, but with an empty default label, so
 * subclasses need only implement matches.
 */
package unnamed;

import javax.swing.RowFilter;

public abstract class DefaultFirstColumnFilter extends RowFilter {
	public boolean include(Entry entry) {
		Object l = entry.getValue(0);
		return this.matches(l);
	}

	protected abstract boolean matches(Object l);

	protected String getLabel(){
		return "";
	}
}
