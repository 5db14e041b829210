/*
 * A row filter that admits a table row only when the value in column 0 passes the subclass's
 * matches test.
 */
package unnamed;

import javax.swing.RowFilter;

public abstract class AbstractFirstColumnFilter extends RowFilter {
	public boolean include(Entry entry) {
		Object l = entry.getValue(0);
		return this.matches(l);
	}

	protected abstract boolean matches(Object l);

	protected abstract String getLabel();
}
