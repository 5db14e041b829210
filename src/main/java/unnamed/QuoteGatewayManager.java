/*
 * Runs the configured quote sources and turns their raw market data into stored quotes.
 * startSources loads the instrument mapping, then builds each source class by reflection, starts
 * it and registers this object as its listener. onMarketData maps the instrument and applies
 * spread and shade. It then passes the prices through a distance filter and a spike check, and
 * either stores the quote or sends spike and update notices. Source entries and started sources
 * are kept in separate maps keyed by source name. Size events are mapped and queued to a worker.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_Instrument;
import allone.quote.terminal.v01.comm.InforFather4QT;
import allone.quote.terminal.v01.comm.info.Quote_QGINFO1001;
import allone.quote.terminal.v01.comm.info.Quote_QGINFO1002;

import allone.quote.terminal.doc.MarketDataPusher;
import allone.quote.terminal.doc.QuoteDocManager;
import allone.quote.terminal.doc.QuoteSizeWorker;
import allone.quote.terminal.v01.QG.config.SourceEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import jedi.v7.quote.common.MarketData;
import jedi.v7.quote.common.MarketDetails;
import jedi.v7.quote.common.QGSourceState;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.quote.common.QuoteSizeData;

import lombok.SneakyThrows;

public class QuoteGatewayManager implements QuoteListener6 {

  /**
   * Started sources by name. A source whose construction or start threw is absent here but still
   * present in sourceConfigs.
   */
  private HashMap sourceProxies;

  /**
   * Every configured entry by name, added before its source is built.
   */
  private HashMap sourceConfigs;

  /**
   * Raw MarketData of the last quote that passed the spike check, keyed by mapped instrument name.
   */
  private HashMap lastQuotes;
  
  private InstrumentMapping instrumentMapper;

  public QuoteGatewayManager() {
    sourceProxies = new HashMap();
    sourceConfigs = new HashMap();
    lastQuotes = new HashMap();
    instrumentMapper = new InstrumentMapping();
  }

  /**
   * Always returns true, even when every source failed, because failures are only logged.
   * setListener and setSourceName run only after start returns. A repeated source name replaces
   * the earlier entry in both maps.
   */
  public boolean startSources() {
    instrumentMapper.load();
    ArrayList sources = QuoteGateway2.getConfig().getSources();
    for (int i = 0; i < sources.size(); i++) {
      SourceEntry entry = (SourceEntry) sources.get(i);
      sourceConfigs.put(entry.getSourceName(), entry);
      QuoteSourceBase source;
      try {
        source = (QuoteSourceBase) Class.forName(entry.getClassName())
            .newInstance();
        source.start(QuoteGateway2.getConfig().getConfigDir()
            + File.separator
            + entry.getConfigSubDir());
        source.setListener(this);
        source.setSourceName(entry.getSourceName());
        source.setActive(entry.isInUsed());
        sourceProxies.put(entry.getSourceName(), source);
      } catch (Exception e) {
        e.printStackTrace();
        System.out.println("start source failed! " + entry.getClassName());
      }
    }
    return true;
  }

  /**
   * Stops only the sources held in sourceProxies.
   */
  public void stopSources() {
    for (Iterator itor = sourceProxies.values().iterator(); itor.hasNext();) {
      QuoteSourceBase e = (QuoteSourceBase) itor.next();
      e.stop();
    }
  }

  @Override
  public synchronized void onMarketData(MarketData marketData) {
    if (marketData == null) {
      return;
    }
    QT_Instrument instrument = QuoteDocManager.getInstance().getInstrument(
        marketData.getInstrument());
    if (instrument == null) {
      return;
    }
    
    marketData.setInstrument(instrumentMapper.translate(marketData.getInstrument()));
    
    if (!QuoteDocManager.getInstance().isTradable(marketData.getInstrument())) {
      return;
    }
    
    // The quote is stamped with local receive time and the market-open flag rather than values
    // from the feed.
    QuoteData quote = new QuoteData();
    quote.setInstrument(marketData.getInstrument());
    quote.setTradeable(QuoteDocManager.getInstance().isMarketOpen());
    quote.setQuoteTime(System.currentTimeMillis());
    applySpread(quote, instrument, marketData.getBid(), marketData.getAsk());
    quote.setTradeVolume(marketData.getTradeVolume());
    quote.setLots(marketData.getLots());

    // The distance filter sees the adjusted bid and ask. A rejected sample is not stored but still
    // triggers an update notice.
    FilterResult result = DistanceRegistry.getInstance().addSample(
        quote.getInstrument(),
        quote.getBid(),
        quote.getAsk()
    );
    
    if (result.isPassed()) {
      checkSpikeAndPublish(instrument, quote, marketData);
    } else {
      notifyInstrumentUpdate(quote.getInstrument());
    }
  }

  /**
   * Compares only the bid with the last stored quote, so ask moves are not checked. Accepted
   * quotes go to the quote document and lastQuotes. Rejected ones become a spike info that is
   * recorded, sent to the trade server and followed by an update notice.
   */
  public void checkSpikeAndPublish(QT_Instrument instrument, QuoteData quote,
      MarketData marketData) {
    int spike = instrument.getSpike();

    QuoteData lastQuoteData = QuoteDocManager.getInstance().getQuote(
        quote.getInstrument());
    // Example: digits 4 and spike 20 allow a bid move of up to 20 × 0.0001 = 0.0020. The first
    // quote for an instrument always passes.
    if (lastQuoteData == null
        || Math.abs(quote.getBid() - lastQuoteData.getBid()) <= spike
            * Math.pow(10, -instrument.getDigits())) {
      QuoteGateway2.getQuoteDoc().putQuote(quote);
      lastQuotes.put(quote.getInstrument(), marketData);
    } else {
      Quote_QGINFO1001 qginfo1 = new Quote_QGINFO1001();
      // The rejected quote carries the previous stored bid alongside its own. A send failure below
      // is only logged.
      quote.setLastBid(lastQuoteData.getBid());
      qginfo1.setSpikeQuoteData(quote);
      qginfo1.setReceiverType(InforFather4QT.RECEIVER_TYPE_SERVER);

      QuoteDocManager.getInstance().addQuoteInfo(qginfo1);

      try {
        QuoteGateway2.getTrade().sendInfo(qginfo1);
      } catch (Exception e) {
        e.printStackTrace();
      }
      notifyInstrumentUpdate(quote.getInstrument());
    }
  }

  /**
   * Sends a type 1 update for the instrument, then one for each name from getCreatedInstruments,
   * each through sendInfoTo with target 3. A failed send is logged and does not stop the rest.
   */
  private void notifyInstrumentUpdate(String instrument) {
    Quote_QGINFO1002 qginfo2 = new Quote_QGINFO1002();
    qginfo2.setName(instrument);
    qginfo2.setInfoType(1);
    qginfo2.setReceiverType(InforFather4QT.RECEIVER_TYPE_SERVER);

    try {
      QuoteGateway2.getTrade().sendInfoTo(qginfo2, 3);
    } catch (Exception e) {
      e.printStackTrace();
    }
    String[] nodes = QuoteDocManager.getInstance().getCreatedInstruments(
        instrument);
    for (String node : nodes) {
      Quote_QGINFO1002 qginfo3 = new Quote_QGINFO1002();
      qginfo3.setName(node);
      qginfo3.setInfoType(1);
      qginfo3.setReceiverType(InforFather4QT.RECEIVER_TYPE_SERVER);

      try {
        QuoteGateway2.getTrade().sendInfoTo(qginfo3, 3);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Duplicate names in src collapse into one set entry. An unknown source name yields an empty
   * array rather than null.
   */
  public MarketData[] getMarketData(String sourceName, boolean fromDBSrc,
      String[] src) {
    HashSet instruments = new HashSet();
    for (int i = 0; i < src.length; i++) {
      instruments.add(src[i]);
    }
    QuoteSourceBase source = (QuoteSourceBase) this.sourceProxies
        .get(sourceName);
    if (source != null) {
      return source.getQuotes(fromDBSrc, instruments);
    }
    return new MarketData[0];
  }

  /**
   * Same lookup as getMarketData, returning details instead.
   */
  public MarketDetails[] getMarketDetails(String sourceName, boolean fromDBSrc,
      String[] src) {
    HashSet instruments = new HashSet();
    for (int i = 0; i < src.length; i++) {
      instruments.add(src[i]);
    }
    QuoteSourceBase source = (QuoteSourceBase) this.sourceProxies
        .get(sourceName);
    if (source != null) {
      return source.getDetails(fromDBSrc, instruments);
    }
    return new MarketDetails[0];
  }

  /**
   * Reports one state per configured entry, including sources that failed to start, for which
   * netOK and description keep their defaults. A source that is connected but not fresh is marked
   * Quote Timeout.
   */
  public LinkedList getSourceStates() {
    LinkedList result = new LinkedList();
    for (Iterator itor = sourceConfigs.values().iterator(); itor.hasNext();) {
      SourceEntry entry = (SourceEntry) itor.next();
      QGSourceState state = new QGSourceState();
      state.setSourceName(entry.getSourceName());
      state.setInUsed(entry.isInUsed());
      QuoteSourceBase proxy = (QuoteSourceBase) this.sourceProxies.get(entry
          .getSourceName());
      if (proxy != null) {
        boolean netOK = proxy.isConnected();
        if (!netOK) {
          state.setDescription("Net Error!");
        } else if (!proxy.isFresh()) {
          state.setDescription("Quote Timeout!");
        }
        state.setNetOK(netOK);
      }
      result.add(state);
    }
    return result;
  }

  /**
   * Lists only sources that started.
   */
  public String[] getSourceNames() {
    return (String[]) sourceProxies.keySet().toArray(new String[0]);
  }

  @SneakyThrows
  public synchronized void setSourceActive(String sourceName, boolean active) {
    System.out.println(sourceName + "::" + (active ? "active" : "dactive"));
    SourceEntry srcConfig = (SourceEntry) this.sourceConfigs.get(sourceName);
    if (srcConfig == null) {
      throw new Exception("source not found");
    }
    if (!this.sourceProxies.containsKey(sourceName)) {
      throw new Exception("proxy not found");
    }
    QuoteGateway2.getConfig().setSourceInUsed(sourceName, active);
    srcConfig.setInUsed(active);
    QuoteSourceBase proxy = (QuoteSourceBase) this.sourceProxies
        .get(sourceName);
    proxy.setActive(active);
  }

  /**
   * Returns the live map, not a copy. checkSpikeAndPublish keeps writing to it.
   */
  public HashMap getLastQuotes() {
    return lastQuotes;
  }

  public void onQuoteSizeEvent(QuoteSizeData sizeData) {

  }

  @Override
  public void onQuoteSize(QuoteSizeData sizeData) {
    try {
      if (sizeData == null) {
        return;
      }
      if (QuoteDocManager.getInstance().getInstrument(
          sizeData.getInstrument()) == null) {
        return;
      }
      
      sizeData.setInstrument(instrumentMapper.translate(sizeData.getInstrument()));

      QuoteSizeWorker.getInstance().enqueue(sizeData);
      
    } catch (Exception e) {
    }
  }

  /**
   * Rounds both prices to digits plus extra digit and reshapes them by spread type. It then shifts
   * both sides by the shade in points and rounds again. A negative spread, or a type with no case,
   * leaves the rounded prices unchanged before shading.
   */
  private static void applySpread(QuoteData quoteData,
      QT_Instrument instrument, double bid, double ask) {

    int tickDigits = instrument.getDigits() + instrument.getExtraDigit();
    double finalSpread = instrument.getSpreads();
    // One price point, for example 0.0001 for 4 digits. Rounding uses the finer tickDigits.
    double loseValue = Math.pow(10, -instrument.getDigits());

    bid = roundPrice(bid, tickDigits);
    ask = roundPrice(ask, tickDigits);

    // Keeps the rounded feed spread so types 4, 5 and 24 can add the configured spread on top of
    // it.
    double originalRange = ask - bid;
    if (finalSpread >= 0) {
      // types 1-6 count the spread in price points, types 21-26 as a ratio of the price
      switch (instrument.getSpreadType()) {
      // Type 1 makes the spread exactly finalSpread points above the bid. Type 2 lowers the bid
      // and type 3 raises the ask by that much, widening the feed spread.
      case 1:
        ask = bid + finalSpread * loseValue;
        break;
      case 2:
        bid = bid - finalSpread * loseValue;
        break;
      case 4:
        // Type 4 example: digits 4, spread 2, bid 1.2345, ask 1.2347. The bid becomes 1.2344 and
        // the ask 1.2344 + 0.0002 + 0.0002 = 1.2348.
        bid = bid - finalSpread * loseValue / 2;
        ask = bid + originalRange + finalSpread * loseValue;
        break;
      case 5:
        if (finalSpread == 0) {
          break;
        }
        // Lowers the bid by (spread − 1)/2 plus a random fraction of a point, so results vary
        // between calls. With spread 3 the bid drops by 1 to 2 points.
        bid = bid
            - (((finalSpread - 1) / 2 + Math.random()) * loseValue);
        ask = bid + originalRange + finalSpread * loseValue;
        break;
      case 3:
        ask = ask + finalSpread * loseValue;
        break;
      // Types 21 to 23 match types 1 to 3 but take finalSpread as a fraction of the price. For
      // example, 0.001 on a bid of 1.2 adds 0.0012.
      case 21:
        ask = bid + finalSpread * bid;
        break;
      case 22:
        bid = bid - finalSpread * bid;
        break;
      case 23:
        ask = ask + finalSpread * ask;
        break;
      case 6:
        // Example with digits 4 and spread 1.5: bid 1.23452 and ask 1.23472 give a mid of 1.23462.
        // The bid becomes 1.23462 − 0.000075 and the ask that bid plus 0.00015, before final
        // rounding.
        double avgPrice = (bid + ask) / 2;
        bid = avgPrice - finalSpread / 2 * loseValue;
        ask = bid + finalSpread * loseValue;
        break;         
        
        
      // Type 4 with the spread taken as a fraction of the already lowered bid.
      case 24:
        bid = bid - finalSpread * bid / 2;
        ask = bid + originalRange + finalSpread * bid;
        break;
      case 26:
        // Type 6 with the spread taken as a fraction of the mid price.
        avgPrice = (bid + ask) / 2;
        bid = avgPrice - finalSpread * avgPrice / 2;
        ask = bid + finalSpread * avgPrice;
        break;       
      }
    }

    /*
     * Shade
     */
    int shadeTicks = instrument.getShade();
    // Both sides move by the same number of points, so the spread is kept. For example, shade −2
    // with 4 digits lowers both by 0.0002.
    double shadeBid = bid + shadeTicks * loseValue;
    double shadeAsk = ask + shadeTicks * loseValue;
    shadeBid = roundPrice(shadeBid, tickDigits);
    shadeAsk = roundPrice(shadeAsk, tickDigits);
    quoteData.setBid(shadeBid);
    quoteData.setAsk(shadeAsk);
  }

  private static double roundPrice(double input, int decimals) {

    if (decimals < 0) {
      throw new IllegalArgumentException(
          "The digits must be a positive integer or zero");
    }

    double factor = Math.pow(10, decimals);
    double afsBarVal = Math.abs(input);
    // At 5 decimals, any magnitude under 0.000001 returns 0.
    if (afsBarVal < 1.0 / (factor * 10)) {
      return 0;
    }
    // rounding error
    double deltaT = 0.00000001;

    // Rounds half up by truncating value × factor + 0.5. For example, 1.234567 at 5 decimals gives
    // 123456.7 + 0.5, which truncates to 123457, or 1.23457. The 1e-8 nudge lifts products that
    // floating point stores just below a .5 boundary.
    long signInput = (long) (afsBarVal * factor + deltaT + 0.5);
    return signInput / factor;
  }

  public void forwardMarketData(MarketData marketData) {
    // Queues raw data with no mapping, spread or filtering.
    MarketDataPusher.getInstance().enqueue(marketData);
  }

  /**
   * Prints 30 rows of raw versus adjusted prices for a type 6 instrument. The step i × 0.00001 is
   * added cumulatively, so raw prices rise by 0, 1, 3, 6 and so on in hundred-thousandths.
   */
  public static void printSpreadExample(String[] args) {
    QT_Instrument qt_Instrument = new QT_Instrument();
    qt_Instrument.setInstrument("EUR/USD");
    qt_Instrument.setDigits(4);
    qt_Instrument.setExtraDigit(1);
    qt_Instrument.setSpreads(1.5);
    qt_Instrument.setSpreadType(6);

    QuoteData quoteData = new QuoteData();
    quoteData.setInstrument(qt_Instrument.getInstrument());

    double originalBid = 1.23452;
    double originalAsk = originalBid + 0.0002;

    StringBuffer msg = new StringBuffer();
    for (int i = 0; i < 30; i++) {
      originalBid += i * 0.00001;
      originalAsk += i * 0.00001;
      applySpread(quoteData, qt_Instrument, originalBid, originalAsk);
      msg.append("oriBid=" + roundPrice(originalBid, 5)).append("::");
      msg.append("oriAsk=" + roundPrice(originalAsk, 5)).append("::");
      msg.append("oriGap=" + roundPrice(originalAsk - originalBid, 5)).append(
          "::");
      msg.append("bid=" + roundPrice(quoteData.getBid(), 5)).append("::");
      msg.append("ask=" + roundPrice(quoteData.getAsk(), 5)).append("::");
      msg.append("gap=" + roundPrice(quoteData.getAsk() - quoteData.getBid(), 5))
          .append("::");
      msg.append("\r\n");
    }
    System.out.println(msg.toString());
  }

}
