/*
 * Orders any objects by the natural order of their toString text; a null element throws.
 */
package jedi.v7.ctrl.comm.IPOP;

import java.util.Comparator;

/**
 * 按toString()的结果比较两个对象
 */
final class ToStringComparator
    implements Comparator {
  public ToStringComparator() {
  }

  public int compare(Object obj0, Object obj1) {
    return obj0.toString().compareTo(obj1.toString());
  }

}
