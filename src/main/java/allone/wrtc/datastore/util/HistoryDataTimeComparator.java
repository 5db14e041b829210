/*
 * Orders HistoryData ascending by getDataTime, and fixTimeShareData sorts with it. compare casts
 * both arguments, so an element of any other type throws ClassCastException.
 */
package allone.wrtc.datastore.util;

import allone.wrtc.datastore.comm.HistoryData;

import java.util.Comparator;

class HistoryDataTimeComparator
  implements Comparator
{
  public int compareDataTime(HistoryData histData0, HistoryData histData1)
  {
    return new Long(histData0.getDataTime()).compareTo(Long.valueOf(histData1.getDataTime()));
  }
  
  @Override
  public int compare(Object o1, Object o2)
  {
    HistoryData histData0 = (HistoryData)o1;
    HistoryData histData1 = (HistoryData)o2;
    return compareDataTime(histData0, histData1);
  }
}
