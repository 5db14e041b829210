/*
 * Aggregates arrays of CycleData bars into longer bars whose boundaries fall on a fixed grid, on a
 * Friday-based week or on a calendar month. transferCycleData picks a period from the cycle codes.
 * Each get* method calls getFormatedListFromOriList, which walks the bars, gathers them in the
 * static historyTempList and folds each finished group into one bar with getHistoryDataNode. The
 * get* methods are static synchronized, which serializes use of historyTempList, and the three
 * boundary helpers also lock the shared static cal.
 */
package allone.wrtc.datastore.util;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.QuoteInterface;
import allone.wrtc.datastore.exception.CycleDataTransferException;
import allone.wrtc.datastore.transfer.timeshare.TimeShareCycleTransferUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class HistoryDataTransfer
  implements QuoteInterface
{
  private static final long serialVersionUID = -7348126715565942356L;
  /**
   * Holds the group being built. It is cleared at the start of each aggregation and whenever a
   * group is folded.
   */
  private static ArrayList historyTempList = new ArrayList();
  /**
   * One Calendar shared by getStartTime, getEndTime and isNewData; each locks it because setting
   * and reading fields changes its state.
   */
  private static Calendar cal = Calendar.getInstance();
  
  protected HistoryDataTransfer() {}
  
  /**
   * Equal codes return the input as is, as do 301 to 317 and 317 to any target. Each supported
   * pair maps to one get* method. Any other pair leaves the switch and throws
   * CycleDataTransferException, whose message reports TimeShareCycleTransferUtil.isBasicCycle and
   * isDataCycle for the codes, and the catch passes it on unchanged.
   */
  public static CycleData[] transferCycleData(int transferfromCycle, int transferToCycle, CycleData[] dataList, boolean isToDay)
  {
    try
    {
      int fromCycle = transferfromCycle;
      int toCycle = transferToCycle;
      if (fromCycle == transferToCycle) {
        return dataList;
      }
      switch (fromCycle)
      {
      case 301: 
        switch (toCycle)
        {
        case 302: 
          return get5MFrom1M(dataList);
        case 317: 
          return dataList;
        }
        break;
      case 302: 
        switch (toCycle)
        {
        case 303: 
          return get10MFrom5M(dataList);
        case 304: 
          return get15MFrom5M(dataList);
        case 305: 
          return get30MFrom5M(dataList);
        }
        break;
      case 305: 
        switch (toCycle)
        {
        case 306: 
          return get60MFrom30M(dataList);
        case 307: 
          return get90MFrom30M(dataList);
        case 308: 
          return get180MFrom30M(dataList);
        }
        break;
      case 313: 
        switch (toCycle)
        {
        case 314: 
          return getHour4FromHour2(dataList);
        case 315: 
          return getHour6FromHour2(dataList);
        case 316: 
          return getHour8FromHour2(dataList);
        }
        break;
      case 309: 
        switch (toCycle)
        {
        case 310: 
          return getWeekFromDay(dataList);
        case 311: 
          return getMonthFromDay(dataList);
        }
        break;
      case 317: 
        return dataList;
      }
      throw new CycleDataTransferException(fromCycle, toCycle, dataList, "TransferFromCycle isBasicCycle:" + TimeShareCycleTransferUtil.isBasicCycle(fromCycle) + ",TransferToCycle isDataCycle:" + TimeShareCycleTransferUtil.isDataCycle(toCycle, isToDay));
    }
    catch (Throwable e)
    {
      throw rethrow(e);
    }
  }
  
  /**
   * The period is the target bar length in ms: 300,000 is 5 minutes, 1,800,000 is 30 minutes and
   * 14,400,000 is 4 hours. The boundary helpers match 604,800,000 (7 days) and 2,678,400,000 (31
   * days) exactly to choose the week and month rules.
   */
  public static synchronized CycleData[] get5MFrom1M(CycleData[] originaList)
  {
    return getFormatedListFromOriList(originaList, 300000L);
  }
  
  public static synchronized CycleData[] get10MFrom5M(CycleData[] originaList)
  {
    return getFormatedListFromOriList(originaList, 600000L);
  }
  
  public static synchronized CycleData[] get15MFrom5M(CycleData[] originaList)
  {
    return getFormatedListFromOriList(originaList, 900000L);
  }
  
  public static synchronized CycleData[] get30MFrom5M(CycleData[] originaList)
  {
    return getFormatedListFromOriList(originaList, 1800000L);
  }
  
  public static synchronized CycleData[] get60MFrom30M(CycleData[] originaList)
  {
    return getFormatedListFromOriList(originaList, 3600000L);
  }
  
  public static synchronized CycleData[] get90MFrom30M(CycleData[] originaList)
  {
    return getFormatedListFromOriList(originaList, 5400000L);
  }
  
  public static synchronized CycleData[] get180MFrom30M(CycleData[] originaList)
  {
    return getFormatedListFromOriList(originaList, 10800000L);
  }
  
  public static synchronized CycleData[] getHour4FromHour2(CycleData[] originaList)
  {
    return getFormatedListFromOriList(originaList, 14400000L);
  }
  
  public static synchronized CycleData[] getHour6FromHour2(CycleData[] originaList)
  {
    return getFormatedListFromOriList(originaList, 21600000L);
  }
  
  public static synchronized CycleData[] getHour8FromHour2(CycleData[] originaList)
  {
    return getFormatedListFromOriList(originaList, 28800000L);
  }
  
  public static synchronized CycleData[] getWeekFromDay(CycleData[] originaList)
  {
    return getFormatedListFromOriList(originaList, 604800000L);
  }
  
  public static synchronized CycleData[] getMonthFromDay(CycleData[] originaList)
  {
    return getFormatedListFromOriList(originaList, 2678400000L);
  }
  
  private static void setHistoryDataNode(HistoryData originaData)
  {
    historyTempList.add(originaData);
  }
  
  /**
   * Folds historyTempList into one bar and clears it, or returns null when it is empty. Open,
   * instrument, quote day and getYclosePrice come from index 0, and close from the last index.
   * High and low are the max and min over all entries, although the locals hPrice, lPrice and
   * cPrice hold open, high and low. The walk runs from the array's end toward index 0, so list
   * index 0 holds the entry with the highest array index.
   */
  private static CycleData getHistoryDataNode()
  {
    if ((historyTempList != null) && (historyTempList.size() > 0))
    {
      CycleData originaData0 = (CycleData)historyTempList.get(0);
      float hPrice = originaData0.getOpenPrice();
      float lPrice = originaData0.getHighPrice();
      float cPrice = originaData0.getLowPrice();
      CycleData originaDataN = (CycleData)historyTempList.get(historyTempList.size() - 1);
      float lastPrice = originaDataN.getClosePrice();
      String newInstrument = originaData0.getInstrument();
      for (int j = 0; j < historyTempList.size(); j++)
      {
        CycleData originaData = (CycleData)historyTempList.get(j);
        lPrice = Math.max(lPrice, originaData.getHighPrice());
        cPrice = Math.min(cPrice, originaData.getLowPrice());
      }
      // The caller replaces this dataTime with the boundary that closed the group.
      CycleData resultData = new CycleData(newInstrument, originaData0.getDataTime(), originaData0.getQuoteDay(), originaData0.getYclosePrice());
      resultData.setOpenPrice(hPrice);
      resultData.setHighPrice(lPrice);
      resultData.setLowPrice(cPrice);
      resultData.setClosePrice(lastPrice);
      historyTempList.clear();
      return resultData;
    }
    return null;
  }
  
  /**
   * Reads arrays ordered newest first: the last element seeds the boundary through getStartTime,
   * and the walk runs toward index 0, so boundaries only move forward. A bar past the current
   * boundary closes the group, advances the boundary through getEndTime and starts a new group.
   * Each closed bar is stamped with the boundary that ended it and prepended, so the output keeps
   * the input's order. Null or empty input returns null, not an empty array.
   */
  private static CycleData[] getFormatedListFromOriList(CycleData[] originaList, long periods)
  {
    if ((originaList == null) || (originaList.length == 0)) {
      return null;
    }
    historyTempList.clear();
    ArrayList resultList = new ArrayList();
    long startTime;
    try
    {
      long oriLastDataTime = originaList[(originaList.length - 1)].getDataTime();
      Date startDate = new Date(oriLastDataTime);
      startTime = getStartTime(startDate, periods);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
    for (int i = originaList.length - 1; i >= 0; i--) {
      try
      {
        CycleData originaData = originaList[i];
        long dataTime = originaData.getDataTime();
        // Example with 5-minute periods and bars 09:09 down to 09:00: the boundary starts at
        // 09:00, 09:01 moves it to 09:05 and 09:06 moves it to 09:10. The output has bars stamped
        // 09:10, 09:05 and 09:00, holding 09:06 to 09:09, 09:01 to 09:05, and 09:00 alone.
        if (!isNewData(dataTime, startTime, periods))
        {
          setHistoryDataNode(originaData);
        }
        else
        {
          long lastStartTime = startTime;
          startTime = getEndTime(dataTime, startTime, periods);
          
          CycleData historyData = getHistoryDataNode();
          if (historyData != null)
          {
            historyData.setDataTime(lastStartTime);
            resultList.add(0, historyData);
          }
          setHistoryDataNode(originaData);
        }
      }
      catch (Exception e)
      {
        // A bar that throws is logged and skipped, and the walk goes on with the next one.
        e.printStackTrace();
      }
    }
    // Flushes the final, newest group, stamped with the last boundary reached.
    CycleData historyData = getHistoryDataNode();
    long lastStartTime = startTime;
    if (historyData != null)
    {
      historyData.setDataTime(lastStartTime);
      resultList.add(0, historyData);
    }
    resultList.trimToSize();
    return (CycleData[])resultList.toArray(new CycleData[0]);
  }
  
  /**
   * Returns the first boundary. For periods up to 3 hours it is the earliest bar's time
   * with minutes and seconds zeroed and milliseconds kept. For a week it is midnight of the first
   * Friday on or after seven days before that time. For a month it is midnight on the 1st of its
   * month. Any other period, including 4, 6 and 8 hours, returns the time unchanged.
   */
  private static long getStartTime(Date startDate, long periods)
  {
    synchronized (cal)
    {
      Calendar cal0 = cal;
      if (periods <= 10800000L)
      {
        cal0.setTime(startDate);
        cal0.set(Calendar.MINUTE, 0);
        cal0.set(Calendar.SECOND, 0);
        return cal0.getTimeInMillis();
      }
      if (periods == 604800000L)
      {
        cal0.setTimeInMillis(startDate.getTime() - periods);
        int i = 0;
        // If the shifted day is already a Friday, the loop does not move; seven steps are always
        // enough to reach one.
        for (int changedCount = 7; (cal0.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) && (i < changedCount); i++) {
          cal0.set(Calendar.DAY_OF_MONTH, cal0.get(Calendar.DAY_OF_MONTH) + 1);
        }
        cal0.set(Calendar.HOUR_OF_DAY, 0);
        cal0.set(Calendar.MINUTE, 0);
        cal0.set(Calendar.SECOND, 0);
        cal0.set(Calendar.MILLISECOND, 0);
        return cal0.getTimeInMillis();
      }
      if (periods == 2678400000L)
      {
        cal0.setTimeInMillis(startDate.getTime());
        // Day 0 points the lenient calendar at the previous month's last day, so the loop advances
        // one day to the 1st; the set that follows pins day 1 either way.
        cal0.set(Calendar.DAY_OF_MONTH, 0);
        int i = 0;
        for (int changedCount = 31; (cal0.get(Calendar.DAY_OF_MONTH) != 1) && (i < changedCount); i++) {
          cal0.set(Calendar.DAY_OF_MONTH, cal0.get(Calendar.DAY_OF_MONTH) + 1);
        }
        cal0.set(Calendar.DAY_OF_MONTH, 1);
        cal0.set(Calendar.HOUR_OF_DAY, 0);
        cal0.set(Calendar.MINUTE, 0);
        cal0.set(Calendar.SECOND, 0);
        cal0.set(Calendar.MILLISECOND, 0);
        return cal0.getTimeInMillis();
      }
    }
    return startDate.getTime();
  }
  
  /**
   * Month: midnight on the 1st of dataTime's month. Week: midnight of the first Friday on or after
   * dataTime's day. Both ignore oldStartTime. Otherwise it returns the first point on the old
   * boundary's period grid that is not before dataTime: old 09:00, data 09:07 and 5 minutes give
   * 09:00 + ceil(7/5)×5 = 09:10.
   */
  private static long getEndTime(long dataTime, long oldStartTime, long attachPeriods)
  {
    long newStartTime = oldStartTime;
    synchronized (cal)
    {
      if (attachPeriods == 2678400000L)
      {
        cal.setTimeInMillis(dataTime);
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        newStartTime = cal.getTimeInMillis();
      }
      else if (attachPeriods == 604800000L)
      {
        cal.setTimeInMillis(dataTime);
        int i = 0;
        for (int changedCount = 7; (cal.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) && (i < changedCount); i++) {
          cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1);
        }
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        newStartTime = cal.getTimeInMillis();
      }
      else if (dataTime > newStartTime)
      {
        newStartTime += (long)Math.ceil((double)(dataTime - newStartTime) / attachPeriods) * attachPeriods;
      }
    }
    return newStartTime;
  }
  
  /**
   * Month compares YEAR and MONTH. Week compares the week year, where supported, and
   * WEEK_OF_YEAR, whatever the variable names say. A later year, or a later unit in the same
   * year, counts as new. For other periods a bar is new only when strictly after the boundary.
   */
  private static boolean isNewData(long dataTime, long oldStartTime, long attachPeriods)
  {
    synchronized (cal)
    {
      if (attachPeriods == 2678400000L)
      {
        cal.setTimeInMillis(oldStartTime);
        int startYear = cal.get(Calendar.YEAR);
        int startMonth = cal.get(Calendar.MONTH);
        cal.setTimeInMillis(dataTime);
        int dataYear = cal.get(Calendar.YEAR);
        int dataMonth = cal.get(Calendar.MONTH);
        if (dataYear > startYear) {
          return true;
        }
        if ((dataYear == startYear) && (dataMonth > startMonth)) {
          return true;
        }
        return false;
      }
      if (attachPeriods == 604800000L)
      {
        cal.setTimeInMillis(oldStartTime);
        int startYear = cal.isWeekDateSupported() ? cal.getWeekYear() : cal.get(Calendar.YEAR);
        int startMonth = cal.get(Calendar.WEEK_OF_YEAR);
        cal.setTimeInMillis(dataTime);
        int dataYear = cal.isWeekDateSupported() ? cal.getWeekYear() : cal.get(Calendar.YEAR);
        int dataMonth = cal.get(Calendar.WEEK_OF_YEAR);
        if (dataYear > startYear) {
          return true;
        }
        if ((dataYear == startYear) && (dataMonth > startMonth)) {
          return true;
        }
        return false;
      }
      // For grid periods the boundary ends the current group, so a bar exactly at the boundary
      // still joins that group.
      return dataTime > oldStartTime;
    }
  }

/**
 * Maps only the target code and assumes dataList is already at the cycle
 * WrtcQuoteUtil.getBasicCycle gives for it: 303 and 304 aggregate bars of 302, 306 to 308 bars of
 * 305, and 314 to 316 bars of 313. Basic codes, and also 310 and 311, return the input unchanged,
 * unlike the four-argument overload. Unknown codes return null instead of throwing.
 */
public static CycleData[] transferCycleData(int transferToCycle, CycleData[] dataList) {
	switch (transferToCycle)
    {
      case 301: 
        return dataList;
      case 302: 
        return dataList;
      case 303: 
        return get10MFrom5M(dataList);
      case 304: 
        return get15MFrom5M(dataList);
      case 305: 
        return dataList;
      case 306: 
        return get60MFrom30M(dataList);
      case 307: 
        return get90MFrom30M(dataList);
      case 308: 
        return get180MFrom30M(dataList);
      case 313: 
        return dataList;
      case 314: 
        return getHour4FromHour2(dataList);
      case 315: 
        return getHour6FromHour2(dataList);
      case 316: 
        return getHour8FromHour2(dataList);
      case 309:
        return dataList;
      case 310:
        return dataList;
      case 311:
        return dataList;
      case 317: 
    	  return dataList;
    }
    return null;
}

  // Rethrows the given throwable as is, without wrapping or declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
}
