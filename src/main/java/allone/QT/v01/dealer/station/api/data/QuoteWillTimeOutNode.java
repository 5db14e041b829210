/*
 * Serializable bean that pairs an instrument name with a long timeout gap, using plain getters and
 * setters with no checks on either value.
 */
package allone.QT.v01.dealer.station.api.data;

import java.io.Serializable;

public class QuoteWillTimeOutNode
  implements Serializable
{
  private static final long serialVersionUID = 2522917806431845088L;
  private String instrument;
  private long timeoutGap;
  
  public String getInstrument()
  {
    return this.instrument;
  }
  
  public void setInstrument(String instrument)
  {
    this.instrument = instrument;
  }
  
  public long getTimeoutGap()
  {
    return this.timeoutGap;
  }
  
  public void setTimeoutGap(long timeoutGap)
  {
    this.timeoutGap = timeoutGap;
  }
}
