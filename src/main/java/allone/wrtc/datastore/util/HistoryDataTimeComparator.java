package allone.wrtc.datastore.util;

import allone.wrtc.datastore.comm.HistoryData;

import java.util.Comparator;

/**
 * Orders HistoryData ascending by getDataTime. Long comparison avoids subtraction overflow, and
 * other types fail the cast.
 */
class HistoryDataTimeComparator
  implements Comparator
{
  public int compareDataTime(HistoryData histData0, HistoryData histData1)
  {
    return new Long(histData0.getDataTime()).compareTo(Long.valueOf(histData1.getDataTime()));
  }
  
  @Override
  public int compare(Object arg0, Object arg1)
  {
    HistoryData histData0 = (HistoryData)arg0;
    HistoryData histData1 = (HistoryData)arg1;
    return compareDataTime(histData0, histData1);
  }
}
