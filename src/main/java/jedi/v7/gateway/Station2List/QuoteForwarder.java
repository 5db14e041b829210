/*
 * Bridges one reconnecting client to its QuoteSessionManager. Each quote is tagged with an id
 * built from a random UUID and a static counter, and RepeatFilter uses that id as the source key.
 */
package jedi.v7.gateway.Station2List;

import java.util.UUID;

import unnamed.QuoteListener3;
import unnamed.QuoteMessage;

class QuoteForwarder
    implements QuoteListener3 {
  private QuoteSessionManager session;
  private String id;
  static int counter = 0;

  QuoteForwarder(QuoteSessionManager session) {
    this.session = session;
    id = UUID.randomUUID().toString() + "_" + (counter++);
  }

  public void onQuote(QuoteMessage quoteMessage) {
    this.session.dispatch(quoteMessage, id);
  }

}
