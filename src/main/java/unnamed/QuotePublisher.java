/*
 * Singleton that sends quotes and gateway information through a ServerFacade started from a config
 * file. Quotes are keyed by instrument and information by ID, each sent with its timestamp. Send
 * failures are swallowed.
 */
package unnamed;

import allone.quote.terminal.v01.comm.info.QuoteGateWayInforFather;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.quote.common.QuoteSizeData;

/**
 * Publishes quotes and gateway information under keyed topics.
 */
public class QuotePublisher implements AttributeStore {

  private ServerFacade cache = new ServerFacade();

  /**
   * Created eagerly when the class loads, so getInstance never returns null.
   */
  private static QuotePublisher instance = new QuotePublisher();

  public static QuotePublisher getInstance() {
    return instance;
  }

  public boolean start(String fileName) {
    return cache.startFromFile(fileName, this);
  }

  public void stop() {
    cache.stop();
  }

  public void publishQuote(QuoteData quote) {
    try {
      // Example: instrument EUR/USD gives the key "[quote]EUR/USD". Any exception, including one
      // from a null quote, is discarded.
      cache.sendData("[quote]" + quote.getInstrument(), quote.getQuoteTime(), quote);
    } catch (Exception e) {
    }
  }

  public void publishQuoteSize(QuoteSizeData size) {
  }

  public void publishInfor(QuoteGateWayInforFather infor) {
    try {
      // Information is keyed as "[infor]" plus its ID and stamped with its create time.
      cache.sendData("[infor]" + infor.get_ID(), infor.getCreateTime(), infor);
    } catch (Exception e) {
    }
  }

  @Override
  public Object get(String key, Object value) {
    return null;
  }

  @Override
  public void set(String key, Object value) {

  }

}
