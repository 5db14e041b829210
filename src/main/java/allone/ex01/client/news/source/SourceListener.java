package allone.ex01.client.news.source;

/**
 * Interface for receiving notification when a source or source group
 * is added/remove.
 */
public interface SourceListener {
    /**
     * When a new source is added
     * @param src added source
     */
    void onSourceAdded(NewsSource src);
    
    /**
     * When attribute of a source is changed
     * @param src modified source
     */
    void onSourceChanged(NewsSource src);
    
    /**
     * When a source is removed
     * @param removed removed source
     */
    void onSourceRemoved(NewsSource removed);
    
    /**
     * New group added
     * @param groupName
     */
    void onGroupAdded(String groupName);
    
    /**
     * Group removed.
     * @param groupName
     */
    void onGroupRemoved(String groupName);
    
    /**
     * All data were removed
     */
    void onReset();
}
