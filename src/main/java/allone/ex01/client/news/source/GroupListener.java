package allone.ex01.client.news.source;

/**
 * Listener for group data changes.
 * 
 */
public interface GroupListener {
    /**
     * Group Name is added
     * @param name
     */
    void onSourceNameAdded(String name);
    
    /**
     * Group changed
     * @param grp modified group
     */
    void onGroupChanged(SourceGroup grp);
    
    /**
     * name moved from one group to another
     * @param name moved news source name
     * @param grpName new group
     */
    void onNameMovedToGroup(String name, String grpName);
    
    /**
     * Group Changed
     * @param src
     * @param grp
     */
    void onSourceInGroupChanged(NewsSource src, SourceGroup grp);
    
    /**
     * Group Renamed
     * @param name
     */
    void onGroupRenamed(String name);
    
    /**
     * Group refreshed
     */
    void onRefresh();
}
