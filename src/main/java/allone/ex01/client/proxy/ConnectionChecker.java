package allone.ex01.client.proxy;

import unnamed.MarketDataLoader;
import unnamed.QuoteManager;
import unnamed.TradeDocState;

/**
 * Runs every 3 seconds. checkEnabled is cleared before the load, so an onCqtsStarted during the
 * load keeps it true; a failed load sets it true again, so the next run retries.
 */
class ConnectionChecker implements Runnable{
  final ClientEventHandler owner;
  ConnectionChecker(ClientEventHandler owner) {
    this.owner = owner;
  }
  public void run() {
    if (owner.checkEnabled && TradeDocState.isReady() && QuoteManager.getInstance().isConnected()) {
      // 成功后不再重复执行
      owner.checkEnabled = false;
      if (!MarketDataLoader.getInstance().loadQuotes()) owner.checkEnabled = true;
    }
  }
}
