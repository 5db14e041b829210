/*
 * Carries one order-book change as serializable mutable fields that are set and read one by one.
 * The codes listed above are not checked, so an operation outside 0 to 2, or any side value, is
 * stored as given.
 */
package jedi.v7.quote.common;

import java.io.Serializable;

/**
 * One level of an instrument's order book. operation: 0 = add, 1 = update, 2 = delete;
 * side: 1 = bid, otherwise ask; position is the level.
 */
public class MarketDepth implements Serializable {
  private static final long serialVersionUID = 1L;
  private String sourceName;
  private String instrument;
  private int operation;
  private int side;
  /**
   * position is an int level index, and this class fixes no base or range for it.
   */
  private int position;
  private double price;
  /**
   * size is a long count, while price is a double.
   */
  private long size;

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

  public int getOperation() {
    return operation;
  }

  public void setOperation(int operation) {
    this.operation = operation;
  }

  public int getSide() {
    return side;
  }

  public void setSide(int side) {
    this.side = side;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public double getPrice() {
    return price;
  }

  public void setPrice(double price) {
    this.price = price;
  }

  public long getSize() {
    return size;
  }

  public void setSize(long size) {
    this.size = size;
  }
}
