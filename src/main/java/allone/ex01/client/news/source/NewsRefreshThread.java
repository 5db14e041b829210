/*
 * Runs one refresh loop per news source: it fetches the source's RSS items into the owner's news
 * cache, then sleeps for the owner's current gap, until destroy stops it. Exceptions from a fetch
 * are printed and the loop carries on.
 */
package allone.ex01.client.news.source;

import unnamed.FeedItem;
import unnamed.RssFeedSource;

/**
 * 用来触发新闻获取的单位<br>
 * 这些线程不断地获取新闻，并且在每次获取后休眠一定的时间
 */
class NewsRefreshThread extends Thread {

  private boolean stopped = false;
  private NewsSource source;
  final NewsSourceManager owner;

  public NewsRefreshThread(NewsSourceManager owner, NewsSource source) {
    super();
    this.owner = owner;
    this.source = source;
    setName("NewsRefreshThread:" + source.getName());
  }

  @Override
  public void run() {
    while (!stopped) {
      try {
        fetchNews();
      } catch (Exception e) {
        e.printStackTrace();
      }

      try {
        // The gap is reread each round: 5 minutes sleeps 5*60*1000 = 300000 ms; destroy's
        // interrupt cuts the sleep short so the loop re-checks stopped.
        sleep(owner.getReloadTimeGap() * 60 * 1000);
      } catch (Exception e1) {
      }
    }
  }

  private void fetchNews() {
    if (source == null)
      return;

    RssFeedSource fs = new RssFeedSource(source.getName(), source.getAddress());
    try {
      FeedItem[] items = fs.getItems();
      owner.receiver.receiveNews(items, source.getName());
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public void destroy() {
    this.stopped = true;
    interrupt();
  }
}
