/*
 * Holds one price bar as plain properties and can be cloned. No method updates high, low or close
 * from quotes, so keeping highPrice at or above lowPrice is up to the caller.
 */
package jedi.v7.quote.common;

import java.io.Serializable;

/**
 * One OHLC bar of a cycle, starting at dataTime. isNew tells whether the last quote folded in
 * started this bar.
 */
public class HistoricData implements Serializable, Cloneable {
  private static final long serialVersionUID = 1L;
  private long dataTime;
  private String quoteDay;
  private double openPrice;
  private double highPrice;
  private double lowPrice;
  private double closePrice;
  private long volume;
  private long amount;
  /**
   * The field is newBar, but its accessors are isNew and setNew, so bean tools see the property as
   * "new".
   */
  private boolean newBar;

  public long getDataTime() {
    return dataTime;
  }

  public void setDataTime(long dataTime) {
    this.dataTime = dataTime;
  }

  public String getQuoteDay() {
    return quoteDay;
  }

  public void setQuoteDay(String quoteDay) {
    this.quoteDay = quoteDay;
  }

  public double getOpenPrice() {
    return openPrice;
  }

  public void setOpenPrice(double openPrice) {
    this.openPrice = openPrice;
  }

  public double getHighPrice() {
    return highPrice;
  }

  public void setHighPrice(double highPrice) {
    this.highPrice = highPrice;
  }

  public double getLowPrice() {
    return lowPrice;
  }

  public void setLowPrice(double lowPrice) {
    this.lowPrice = lowPrice;
  }

  public double getClosePrice() {
    return closePrice;
  }

  public void setClosePrice(double closePrice) {
    this.closePrice = closePrice;
  }

  public long getVolume() {
    return volume;
  }

  public void setVolume(long volume) {
    this.volume = volume;
  }

  public long getAmount() {
    return amount;
  }

  public void setAmount(long amount) {
    this.amount = amount;
  }

  public boolean isNew() {
    return newBar;
  }

  public void setNew(boolean newBar) {
    this.newBar = newBar;
  }

  /**
   * Object.clone makes a field-by-field copy; every field is a primitive or an immutable String,
   * so the copy shares no mutable state with the original.
   */
  public Object clone() {
  try {
    return super.clone();
  }
  catch (CloneNotSupportedException e) {
    // Cannot be reached while the class implements Cloneable; the checked exception is rethrown as
    // an InternalError.
    throw new InternalError(e.toString());
  }
  }
}
