package allone.ex01.client.news.source;

import unnamed.FeedItem;

/**
 * Interface for objects listening on new news items
 * 
 *
 */
public interface NewsListener {
    /**
     * receive news, return true if accepted, otherwise false
     * @param newsItem new arrived news item
     * @return
     */
    boolean receiveNews(FeedItem newsItem);
    
    /**
     * news removed
     * @param key
     * @return
     */
    boolean newsRemoved(String key);
    
    /**
     * receive batch of news, better performance than notifying one by one
     * @param newsItems items
     * @param sourceName source of the news
     */
    void receiveNews(FeedItem[] newsItems, String sourceName);
    
    /**
     * clear all news items
     */
    void clear();
    
    /**
     * clear all items from a news source
     * @param sourceName
     */
    void clear(String sourceName);
}
