/*
 * Connects a session feed from a config file and relays what it delivers to one QuoteListener4.
 * Quotes go to onQuote, gateway information goes to onQuoteInfor, and any other object is dropped.
 */
package unnamed;

import allone.quote.terminal.v01.comm.info.QuoteGateWayInforFather;

import jedi.v7.quote.common.QuoteData;

public class QuoteFeedRelay implements MessageHandler {

  private QuoteListener4 listener;

  private SessionService feed = new SessionService();

  /**
   * The listener is stored before connecting, so it is already set when the feed is handed this
   * relay.
   */
  public boolean start(String fileName, QuoteListener4 listener) {
    this.listener = listener;
    return feed.connectFromFile(fileName, this);
  }

  public void stop() {
    feed.disconnect();
  }

  @Override
  public void accept(Object data) {
    if (data instanceof QuoteData) {
      QuoteData quote = (QuoteData) data;
      listener.onQuote(quote);
    } else if (data instanceof QuoteGateWayInforFather) {
      QuoteGateWayInforFather infor = (QuoteGateWayInforFather) data;
      listener.onQuoteInfor(infor);
    }
  }

  @Override
  public Object transform(Object data) {
    return null;
  }

}
