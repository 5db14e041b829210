package allone.ex01.client.news.source;

/**
 * Interface of an object holding all News sources and news items.
 *
 */
public interface NewsManager {
    /**
     * return the source store containing all sources
     * @return the source store
     */
    NewsSourceStore getSourceStore();
    
    /**
     * return the manager of source groups
     * @return the group manager
     */
    SourceGroupManager getGroupManager();
    
    /**
     * return the news cache
     * @return the news cache
     */
    NewsCache getNewsCache();
    
    /**
     * reset the manager
     */
    void clearAll();
    
    /**
     * get gap between reloading all news sources, in minutes
     * @return reload gap in minutes
     */
    int getReloadTimeGap();
    
    /**
     * set gap between reloading all news sources, in minutes
     * @param minute
     */
    void setReloadTimeGap(int minute);
    
    /**
     * add a news source listener
     * @param l
     */
    void addSourceListener(SourceListener l);
    
    /**
     * remove a news source listener
     * @param l
     */
    void removeSourceListener(SourceListener l);
    
    /**
     * add a source group listener
     * @param l
     */
    void addGroupListener(GroupListener l);
    
    /**
     * remove a source group listener
     * @param l
     */
    void removeGroupListener(GroupListener l);
    
    /**
     * add a news listener
     * @param l
     */
    void addNewsListener(NewsListener l);
    
    /**
     * remove a news listener
     * @param l
     */
    void removeNewsListener(NewsListener l);
    
    /**
     * save
     */
    void save();
}
