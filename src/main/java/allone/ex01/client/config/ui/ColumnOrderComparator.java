/*
 * Orders column ids by their stored column properties: ids that both have a show order compare by
 * it, ids that both lack one compare by their index, and a mixed pair is decided in the branches
 * below.
 */
package allone.ex01.client.config.ui;

import allone.ex01.client.config.TableColumnProperty;
import allone.ex01.client.frame.trade1.IDTableProperty;

import java.util.Comparator;

class ColumnOrderComparator implements Comparator {

	final IDTableProperty property;
	final TableConfigNode2 owner;

	ColumnOrderComparator(TableConfigNode2 owner, IDTableProperty property) {
		this.owner = owner;
		this.property = property;
	}

	public int compareColumns(String id1, String id2) {
		TableColumnProperty p1 = property.getTableColumnProperty(id1);
		TableColumnProperty p2 = property.getTableColumnProperty(id2);
		// both having order spec, just compare
		if (p1.hasShowOrder() && p2.hasShowOrder()) {
			return p1.getShowOrder() - p2.getShowOrder();
		} else if (p1.hasShowOrder()) {
			// A column with a show order sorts after one without, so for ids a (show order 0) and
			// b (none) the result is 1 and b comes first.
			return 1;
		} else if (p2.hasShowOrder()) {
			return -1;
		} else {
			return p1.getIndex() - p2.getIndex();
		}
	}

	public int compare(Object o1, Object o2) {
		return compareColumns((String) o1, (String) o2);
	}

}
