/*
 * Holds one serializable tick as mutable fields with plain accessors and no checks.
 */
package jedi.v7.quote.common;

import java.io.Serializable;

/**
 * One tick of an instrument: its time, bid, ask, lots and trade volume.
 */
public class TikValue implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * tikTime is a long, and this class fixes no unit for it.
   */
  private long tikTime;
  private double bid;
  private double ask;
  /**
   * amount is a long count, unlike the double ammount in QuoteSizeData. It is stored independently
   * of volume.
   */
  private long amount;
  private long volume;

  public long getTikTime() {
    return tikTime;
  }

  public void setTikTime(long tikTime) {
    this.tikTime = tikTime;
  }

  public double getBid() {
    return bid;
  }

  public void setBid(double bid) {
    this.bid = bid;
  }

  public double getAsk() {
    return ask;
  }

  public void setAsk(double ask) {
    this.ask = ask;
  }

  public long getAmount() {
    return amount;
  }

  public void setAmount(long amount) {
    this.amount = amount;
  }

  public long getVolume() {
    return volume;
  }

  public void setVolume(long volume) {
    this.volume = volume;
  }
}
