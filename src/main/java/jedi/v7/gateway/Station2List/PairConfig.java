/*
 * Holds one pair mapping read from an inst node. It keeps the pair name, the instruments split
 * from a semicolon list ("A;B" gives A and B) and a price adjustment. The getters return null or 0
 * until load runs.
 */
package jedi.v7.gateway.Station2List;

import allone.xml.parser.XMLNode;

public class PairConfig {
  private String pairName;
  private String[] instruments;
  private double priceAdjust;

  public PairConfig() {
  }

  public double getPriceAdjust() {
    return priceAdjust;
  }

  public String getPairName() {
    return pairName;
  }

  public String[] getInstruments() {
    return instruments;
  }

  public void load(XMLNode config) {
    instruments = config.getPro("INSTRUMENT").split(";");
    pairName = config.getPro("PAIRNAME");
    priceAdjust = config.getProDouble("PRICEADJUST");
  }

}
