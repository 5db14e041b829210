/*
 * Keeps one reconnecting client per subscribed host and port and funnels their quotes into a
 * single listener. Each client gets its own QuoteForwarder. RepeatFilter uses the forwarder's id
 * to pass quotes from only one session at a time, so duplicate feeds reach the listener once.
 */
package jedi.v7.gateway.Station2List;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.QuoteListener3;
import unnamed.QuoteMessage;
import unnamed.ReconnectingClient;

public class QuoteSessionManager {
  private RepeatFilter repeatFilter = new RepeatFilter();
  private String gatewayName;
  private QuoteListener3 listener;
  private ArrayList sessions = new ArrayList();

  public QuoteSessionManager(String gatewayName, QuoteListener3 listener) {
    this.gatewayName = gatewayName;
    this.listener = listener;
  }

  public void subscribe(String host, int port) {
    ReconnectingClient session = new ReconnectingClient();
    session.start(gatewayName, host, port,  new QuoteForwarder(this));
    this.sessions.add(session);
  }

  public void unsubscribeAll() {
    for (int i = 0; i < this.sessions.size(); i++) {
      ( (ReconnectingClient)this.sessions.get(i)).stop();
    }
    this.sessions.clear();
  }

  /**
   * The listener is called while the filter's monitor is held, so deliveries from different
   * sessions run one at a time.
   */
  void dispatch(QuoteMessage quoteMessage, String key) {
    synchronized (this.repeatFilter) {
      if (this.repeatFilter.allowUpdate(key)) {
        this.listener.onQuote(quoteMessage);
      }
    }
  }

  public boolean allConnected() {
    for (Iterator it = sessions.iterator(); it.hasNext(); ) {
      ReconnectingClient client = (ReconnectingClient) it.next();
      if (client.isConnected()) {
        return true;
      }
    }
    return false;
  }


}
