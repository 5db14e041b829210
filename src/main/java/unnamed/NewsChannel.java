/*
 * Subscribes a listener to one market's news and disconnects the channel.
 */
package unnamed;

public interface NewsChannel {
  boolean subscribe(String marketId,NewsListener l);
  void disconnect() ;
}
