/*
 * Acts as a quote source that connects to upstream stations and republishes their quotes. start
 * parses config.xml for the gateway name and each quotesource host and port, then reads
 * instrumentCfg.xml for pair mappings. Only after that does it create the QuoteSessionManager and
 * subscribe every source, with this object as listener. Quotes arriving in onQuote are matched by
 * description against the pair map before they are published. stop and isConnected work through
 * the session manager.
 */
package jedi.v7.gateway.Station2List;

import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import jedi.v7.quote.common.MarketData;

import unnamed.QuoteListener3;
import unnamed.QuoteMessage;
import unnamed.QuoteSourceBase;

public class StationListGateway extends QuoteSourceBase implements QuoteListener3 {
  private QuoteSessionManager sessionManager;
  private String gatewayName;
  private ArrayList stationSources = new ArrayList();
  private HashMap instrumentConfigs = new HashMap();
  public StationListGateway() {
  }

  @Override
  public void stop() {
     this.sessionManager.unsubscribeAll();
  }

  @Override
  public boolean start(String param) {
    // param is a directory path, and both config files are read directly from it.
    String configFile = param + File.separator + "config.xml";
    try {
      XMLNode node = XMLCaptain.parseFile(configFile);
      this.gatewayName = node.getPro("gatewayname");
      // Cleared so that a repeated start does not keep sources from an earlier configuration.
      this.stationSources.clear();
      for (int i = 0;i < node.getSubNodeSize();i++) {
        XMLNode sItem = node.getSubNode(i);
        if (sItem.getName().equals("quotesource")) {
          StationListCfgData csItem = new StationListCfgData();
          csItem.setIpAddress(sItem.getPro("ip"));
          csItem.setPort(sItem.getProInt("port"));
          this.stationSources.add(csItem);
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return false;
    }
    // A failure in either file returns false before any session exists, so no connection opens
    // with a partial configuration.
    if (!this.loadInstrumentConfigs(param)) {
      return false;
    }
    this.sessionManager = new QuoteSessionManager(this.gatewayName,this);
    for (Iterator it = this.stationSources.iterator();it.hasNext();) {
      StationListCfgData item = (StationListCfgData) it.next();
      sessionManager.subscribe(item.getIpAddress(),item.getPort());
    }
    return true;
  }

  private boolean loadInstrumentConfigs(String param) {
    try {
      this.instrumentConfigs.clear();
      String configFile = param + File.separator + "instrumentCfg.xml";
      XMLNode config = XMLCaptain.parseFile(configFile);
      for (int i = 0;i < config.getSubNodeSize(); i++) {
        XMLNode item = config.getSubNode(i);
        if (item.getName().equals("inst")) {
          PairConfig pc = new PairConfig();
          pc.load(item);
          // Keyed by pair name, so a later inst node with the same name replaces an earlier one.
          instrumentConfigs.put(pc.getPairName(), pc);
        }
      }
      return true;
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return false;
    }
  }

  /**
   * A quote whose description matches a pair name fans out. With PAIRNAME "P" and INSTRUMENT
   * "A;B", one quote is published twice, once as A and once as B. An unmatched description is
   * published under itself.
   */
  public void onQuote(QuoteMessage quoteMessage) {
    PairConfig instruments = (PairConfig) instrumentConfigs.get(quoteMessage.
        getDescription());
    if (instruments != null) {
      for (String instrument : instruments.getInstruments()) {
        this.publishQuote(quoteMessage, instrument);
      }
    }
    else {
      this.publishQuote(quoteMessage, quoteMessage.getDescription());
    }
  }

  /**
   * Builds a fresh MarketData for each instrument, so the copies published for one quote share no
   * object.
   */
  private void publishQuote(QuoteMessage quoteMessage,String instrument) {
    MarketData item = new MarketData();
    item.setInstrument(instrument);
    item.setAsk(quoteMessage.getLow());
    item.setAsk1(quoteMessage.getSettle());
    item.setAskVolume(quoteMessage.getAmount());
    item.setBid(quoteMessage.getHigh());
    item.setBid1(quoteMessage.getClose());
    item.setBidVolume(quoteMessage.getVolume());
    item.setClosePrice(quoteMessage.getPrevClose());
    item.setHighPrice(quoteMessage.getAskPrice());
    item.setInstrumentType(quoteMessage.getMessage());
    item.setLots(quoteMessage.getFlag());
    item.setLowPrice(quoteMessage.getLastPrice());
    item.setOpenPrice(quoteMessage.getBidPrice());
    item.setQuoteTime(quoteMessage.getRemark());
    item.setTradePrice(quoteMessage.getOpen());
    item.setTradeVolume(quoteMessage.getCount());
    item.setType(quoteMessage.getStatus());
    this.publishMarketData(item);
  }

  @Override
  public boolean isConnected() {
    return this.sessionManager.allConnected();
  }
}
