/*
 * Reports every pair of values as equal, because compare always returns 0.
 */
package allone.ex01.client.frame.accactivity;

import allone.ex01.client.frame.component.ColumnComparator;

/**
 * 所有元素视为相等的比较器<br>
 * 
 */
public class ConstantComparator extends ColumnComparator {

    public int compare(Object o1, Object o2) {
        return 0;
    }

}
