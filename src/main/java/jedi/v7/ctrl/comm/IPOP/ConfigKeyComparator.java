/*
 * Orders config entries by ascending key string, which gives digestConfigs a fixed order. A null
 * key throws NullPointerException.
 */
package jedi.v7.ctrl.comm.IPOP;

import java.util.Comparator;

import jedi.v7.comm.datastruct.DB.OtherClientConfig;

/**
 * 比较两项设置的大小
 */
final class ConfigKeyComparator
    implements Comparator {
  public ConfigKeyComparator() {
  }

  public int compare(Object obj0, Object obj1) {
    OtherClientConfig cfg0 = (OtherClientConfig) obj0;
    OtherClientConfig cfg1 = (OtherClientConfig) obj1;
    return cfg0.getKey().compareTo(cfg1.getKey());
  }

}
