/*
 * Holds one serializable market update as plain mutable fields. Each field has its own getter and
 * setter, with no checks and no derived values. Prices are doubles, while volumes and lots are
 * longs. quoteTime is kept as a String, unlike the long time in QuoteData, so any parsing happens
 * outside this class. Fields that are never set keep the Java defaults: null for the Strings and 0
 * for the numbers.
 */
package jedi.v7.quote.common;

import java.io.Serializable;

/**
 * A price of an instrument as a quote source sends it to the quote gateway.
 */
public class MarketData implements Serializable {
  /**
   * A fixed serialVersionUID lets Java serialization match the sending and receiving class without
   * computing a hash. Changing it makes previously serialized streams fail to deserialize.
   */
  private static final long serialVersionUID = 1L;
  private String sourceName;
  private String instrument;
  private String instrumentType;
  /**
   * type is an int whose codes are not defined in this class, so any value the sender sets is
   * stored as given.
   */
  private int type;
  /**
   * The time is stored as text exactly as set, with no format check.
   */
  private String quoteTime;
  private double bid;
  private double ask;
  /**
   * bid1 and ask1 are stored independently of bid and ask, and nothing here keeps the four
   * consistent.
   */
  private double bid1;
  private double ask1;
  /**
   * Volumes are long counts, kept apart from the trade volume further down.
   */
  private long bidVolume;
  private long askVolume;
  private double openPrice;
  private double highPrice;
  private double lowPrice;
  private double closePrice;
  private double tradePrice;
  private long tradeVolume;
  /**
   * lots is a long here, as it is in QuoteData.
   */
  private long lots;

  public String getSourceName() {
    return sourceName;
  }

  public void setSourceName(String sourceName) {
    this.sourceName = sourceName;
  }

  public String getInstrument() {
    return instrument;
  }

  public void setInstrument(String instrument) {
    this.instrument = instrument;
  }

  public String getInstrumentType() {
    return instrumentType;
  }

  public void setInstrumentType(String instrumentType) {
    this.instrumentType = instrumentType;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getQuoteTime() {
    return quoteTime;
  }

  public void setQuoteTime(String quoteTime) {
    this.quoteTime = quoteTime;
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

  public double getBid1() {
    return bid1;
  }

  public void setBid1(double bid1) {
    this.bid1 = bid1;
  }

  public double getAsk1() {
    return ask1;
  }

  public void setAsk1(double ask1) {
    this.ask1 = ask1;
  }

  public long getBidVolume() {
    return bidVolume;
  }

  public void setBidVolume(long bidVolume) {
    this.bidVolume = bidVolume;
  }

  public long getAskVolume() {
    return askVolume;
  }

  public void setAskVolume(long askVolume) {
    this.askVolume = askVolume;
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

  public double getTradePrice() {
    return tradePrice;
  }

  public void setTradePrice(double tradePrice) {
    this.tradePrice = tradePrice;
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
}
