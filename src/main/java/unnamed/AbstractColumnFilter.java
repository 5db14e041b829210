/*
 * Column filter base whose filter keeps, in their original order, the items that accepts approves;
 * getValue answers null for any column.
 */
package unnamed;

import java.util.ArrayList;

public abstract class AbstractColumnFilter implements ColumnFilter {

	public Object[] filter(Object[] src) {
		// A null array gives back null, while an empty array gives an empty result.
		if (src == null) return null;
		ArrayList list = new ArrayList(src.length);
		for (int i=0;i<src.length;i++) {
			Object item = src[i];
			if (accepts(item)) {
				list.add(item);
			}
		}
		return list.toArray();
	}

	public Object getValue(String name) {
		return null;
	}

}
