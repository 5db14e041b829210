/*
 * Callbacks for a newly received news item and for a changed one.
 */
package unnamed;

import allone.NewsServer.dataStrcture.News;

public interface NewsListener {
  void onNewsReceived(News news);
  void onNewsChanged(News news);
}
