/*
 * Orders trees by type name, then by ascending sort value, e.g. ("A",2) before ("A",5) before
 * ("B",1), so that digestState writes the trees in a fixed order.
 */
package jedi.v7.ctrl.comm.IPOP;

import java.util.Comparator;

import jedi.v7.comm.datastruct.DB.InstTypeTree;

/**
 * 比较两个节点的大小
 */
final class InstTypeTreeComparator
    implements Comparator {
  public InstTypeTreeComparator() {
  }

  public int compare(Object obj0, Object obj1) {
    InstTypeTree cfg0 = (InstTypeTree) obj0;
    InstTypeTree cfg1 = (InstTypeTree) obj1;
    int value = cfg0.getTypeName().compareTo(cfg1.getTypeName());
    if (value != 0)
      return value;
    return (cfg0.getSort() > cfg1.getSort()) ? 1
        : ((cfg0.getSort() < cfg1.getSort()) ? -1 : 0);
  }

}
