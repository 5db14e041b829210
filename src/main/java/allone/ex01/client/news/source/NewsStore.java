package allone.ex01.client.news.source;

import java.util.List;

/**
 * Interface of news items store
 * 
 *
 */
public interface NewsStore extends NewsListener{
    /**
     * add a news listener
     * @param l
     */
    void addListener(NewsListener l);
    
    /**
     * remove a news listener
     * @param l
     */
    void removeListener(NewsListener l);
    
    /**
     * get all stored news items
     * @return all items
     */
    List getAllNews();
    
    /**
     * clear all news items
     */
    void clear();
}
