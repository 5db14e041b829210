/*
 * Raw Comparator that orders IOrder objects by ascending getIndex value; any other argument type
 * fails with ClassCastException.
 */
package allone.ex01.client.util;

import allone.ex01.client.config.IOrder;

import java.util.Comparator;

final class OrderIndexComparator implements Comparator{
	public int compare(Object o1, Object o2) {
		IOrder gt1 = (IOrder) o1;
		IOrder gt2 = (IOrder) o2;
		return gt1.getIndex() - gt2.getIndex();
	}
}
