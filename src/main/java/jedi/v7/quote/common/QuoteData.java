/*
 * Holds one serializable quote snapshot in mutable fields. The getters and setters neither check
 * nor derive any value. Unlike MarketData, it keeps the time as a long and the trade day as a
 * String. It also adds yclosePrice and lastBid, plus the booleans close and tradeable, both of
 * which stay false until set.
 */
package jedi.v7.quote.common;

import java.io.Serializable;

/**
 * One price quote of an instrument: the current bid and ask, the day's open, high, low and
 * yesterday's close, the last bid, the trade volume and lots, the trade day, and whether the
 * market is closed or tradeable.
 */
public class QuoteData implements Serializable {
  private static final long serialVersionUID = 1L;
  private String instrument;
  /**
   * The time is a long, and this class fixes neither its unit nor its epoch.
   */
  private long quoteTime;
  private double openPrice;
  private double highPrice;
  private double lowPrice;
  /**
   * Yesterday's close is kept apart from the current-day open, high and low.
   */
  private double yclosePrice;
  private double bid;
  private double ask;
  /**
   * Nothing here moves the old bid into lastBid when setBid is called, so producers must set both
   * themselves.
   */
  private double lastBid;
  /**
   * Defaults to false, so a quote whose sender never sets it reads as not closed.
   */
  private boolean close;
  /**
   * The trade day is kept as text with no format check.
   */
  private String quoteDay;
  private long tradeVolume;
  private long lots;
  /**
   * Defaults to false, so an instance built without setTradeable(true) reads as not tradeable.
   */
  private boolean tradeable;

  public String getInstrument() {
    return instrument;
  }

  public void setInstrument(String instrument) {
    this.instrument = instrument;
  }

  public long getQuoteTime() {
    return quoteTime;
  }

  public void setQuoteTime(long quoteTime) {
    this.quoteTime = quoteTime;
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

  public double getYclosePrice() {
    return yclosePrice;
  }

  public void setYclosePrice(double yclosePrice) {
    this.yclosePrice = yclosePrice;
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

  public double getLastBid() {
    return lastBid;
  }

  public void setLastBid(double lastBid) {
    this.lastBid = lastBid;
  }

  public boolean isClose() {
    return close;
  }

  public void setClose(boolean close) {
    this.close = close;
  }

  public String getQuoteDay() {
    return quoteDay;
  }

  public void setQuoteDay(String quoteDay) {
    this.quoteDay = quoteDay;
  }

  public long getTradeVolume() {
    return tradeVolume;
  }

  public void setTradeVolume(long tradeVolume) {
    this.tradeVolume = tradeVolume;
  }

  public long getLots() {
    return lots;
  }

  public void setLots(long lots) {
    this.lots = lots;
  }

  public boolean isTradeable() {
    return tradeable;
  }

  public void setTradeable(boolean tradeable) {
    this.tradeable = tradeable;
  }
}
