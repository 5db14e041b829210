package allone.wrtc.datastore.util;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.QuoteInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class WrtcQuoteUtil
  implements QuoteInterface
{
  private static final long serialVersionUID = -8235846155429910707L;
  
  /**
   * Maps a cycle code to the base code its data is kept in. 317 shares 301, and unknown codes give
   * 0.
   */
  public static int getBasicCycle(int cycleType)
  {
    switch (cycleType)
    {
    case 309: 
      return 309;
    case 310: 
      return 310;
    case 311: 
      return 311;
    case 301: 
    case 317: 
      return 301;
    case 302: 
    case 303: 
    case 304: 
      return 302;
    case 305: 
    case 306: 
    case 307: 
    case 308: 
      return 305;
    case 313: 
    case 314: 
    case 315: 
    case 316: 
      return 313;
    case 300: 
      return 300;
    }
    return 0;
  }
  
  /**
   * Sorts the caller's list in place by time and skips entries before startDateTime. Gaps of more
   * than a minute are filled with bars whose close repeats the previous close, or priceReference
   * before any entry. Entries must be CycleData. Example: start 09:30 and first entry 09:32 give
   * fillers at 09:30 and 09:31, then the entry.
   */
  public static ArrayList fixTimeShareData(float priceReference, List dataList, Date startDateTime)
  {
    ArrayList fixList = new ArrayList();
    if (dataList.isEmpty()) {
      return fixList;
    }
    Collections.sort(dataList, new HistoryDataTimeComparator());
    
    ArrayList oriList = new ArrayList();
    long nextTime = startDateTime.getTime();
    CycleData last = null;
    for (Iterator i = dataList.iterator(); i.hasNext();)
    {
      HistoryData historyData = (HistoryData)i.next();
      if (historyData.getDataTime() >= startDateTime.getTime())
      {
        while (historyData.getDataTime() > nextTime)
        {
          double lastPrice = last == null ? priceReference : last.getClosePrice();
          CycleData appendData = new CycleData(historyData.getInstrument(), nextTime, ((CycleData)historyData).getQuoteDay(), priceReference);
          appendData.setClosePrice((float)lastPrice);
          oriList.add(appendData);
          nextTime += 60000L;
          last = appendData;
        }
        last = (CycleData)historyData;
        oriList.add(historyData);
        nextTime = historyData.getDataTime() + 60000L;
      }
    }
    return oriList;
  }
}
