/*
 * Raw Comparator that orders InstTypeTree objects by ascending getSort value; any other argument
 * type fails with ClassCastException.
 */
package allone.ex01.client.util;

import java.util.Comparator;

import jedi.v7.comm.datastruct.DB.InstTypeTree;

final class InstTypeTreeSortComparator implements Comparator{

	public int compare(Object o1, Object o2) {
		InstTypeTree gt1 = (InstTypeTree) o1;
		InstTypeTree gt2 = (InstTypeTree) o2;
		return gt1.getSort() - gt2.getSort();
	}	
}
