package allone.ex01.client.news.source;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Manager for source groups. It is responsible for adding/removing/clearing groups,
 * and source names inside a group.
 * Each source group in the manager only contains a source Name list.
 *
 */
public class SourceGroupManager implements SourceListener {

    /**
     * Guarded by its own monitor. Listeners are called on a snapshot, so a callback can add or
     * remove listeners without a ConcurrentModificationException.
     */
    private Set listeners = new HashSet();
    
    /**
     * A LinkedHashMap keeps groups in insertion order, so getGroupNames lists them in the order
     * they were added. Keys are group names and values are SourceGroups that hold only source
     * names.
     */
    private Map groups;

    private NewsSourceStore store;
    
    public SourceGroupManager(NewsSourceStore sourceStore) {
        this.store = sourceStore;
        //the groups in the manager only contain names of the news source
        this.groups = new LinkedHashMap();
    }
    
    /**
     * get the associated source store
     * @return associated source store
     */
    public NewsSourceStore getStore() {
        return store;
    }
    
    /**
     * get names of all groups
     * @return group names
     */
    public String[] getGroupNames() {
        // Returns a new array, so changing it leaves the map alone. It is empty when there are no
        // groups.
        return (String[])groups.keySet().toArray(new String[0]);
    }
    
    /**
     * get a copy of a group by group name
     * @param grpName name of the group to get
     * @return the group or null
     */
    public SourceGroup getGroup(String grpName){
        // Hands out a clone rather than the stored instance. Membership changes should go through
        // this manager.
        SourceGroup ng = (SourceGroup)groups.get(grpName);
        return ng==null? null : (SourceGroup)ng.clone();
    }

    /**
     * add a new group
     * @param name name of the group
     * @return true if success, false if group already exists
     */
    public boolean addGroup(String name) {
        // A duplicate name is rejected and no listener is notified.
        if (groups.containsKey(name)) {
            return false;
        }
        SourceGroup ng = new SourceGroup(name);
        groups.put(name, ng);
        this.notifyGroupAdded(name);
        return true;
    }

    /**
     * remove a group
     * @param name name of group to remove
     */
    public void removeGroup(String name) {
        // Listeners are notified only if a group was actually removed. An unknown name does
        // nothing.
        SourceGroup ng = (SourceGroup)groups.remove(name);
        if (ng!=null) {
            this.notifyGroupRemoved(ng);
        }
    }

    /**
     * clear all contents of a group
     * @param name
     */
    public void clearGroup(String name) {
        // An unknown group name is ignored and nothing is notified.
        SourceGroup ng = (SourceGroup)groups.get(name);
        if (ng!=null) {
            ng.clearSources();
            notifyGroupCleared(name);
        }
    }
    
    /**
     * add a news source name to a group
     * @param name source name to add
     * @param groupName target group
     * @return true if success, false if source name or group doesn't exist
     */
    public boolean addNameToGroup(String name, String groupName) {
        // Both the group and a source of that name in the store must exist. Otherwise nothing
        // changes and no listener is called.
        SourceGroup ng = (SourceGroup)groups.get(groupName);
        NewsSource src = this.store.getSource(name);
        if (ng == null || src == null) {
            return false;
        }
        ng.addSource(name);
        this.notifyNameAdded(name, groupName);
        return true;
    }
    
    /**
     * remove a news source from a group
     * @param src source to remove
     * @param groupName target group
     * @return true if success, false if source group doesn't exist
     */
    public boolean addSourceToGroup(NewsSource src, String groupName) {
        SourceGroup ng = (SourceGroup)groups.get(groupName);
        if (ng == null) {
            return false;
        }
        ng.removeSource(src.getName());
        this.notifySourceAdded(src, ng);
        return true;
    }

    /**
     * remove all groups, but do not remove the news sources
     */
    public void clearGroups() {
        // Only the groups are dropped. Sources in the store are left as they are.
        groups.clear();
        notifyGroupsCleared();
    }

    public void onSourceAdded(NewsSource src) {
    }

    public void onSourceChanged(NewsSource src) {
    }

    public void onSourceRemoved(NewsSource src) {
        // Works on a snapshot of group names, so the map may change during the callbacks.
        String[] groupNames = this.getGroupNames();
        for (String grpName : groupNames) {
            addSourceToGroup(src, grpName);
        }
    }

    public void onReset() {
        // Copies the values before the loop. The groups themselves stay and only their source
        // names are cleared. No group listener is notified.
        SourceGroup[] grps = (SourceGroup[])this.groups.values().toArray(new SourceGroup[0]);
        for (SourceGroup g : grps) {
            g.clearSources();
        }
    }
    
    
    public void addGroupListener(GroupListener l){
        synchronized(listeners){
            listeners.add(l);
        }
    }

    public void removeGroupListener(GroupListener l){
        synchronized(listeners){
            listeners.remove(l);
        }
    }
    
    /**
     * The copy is taken under the lock and callbacks run after it is released, so a slow or
     * re-entrant listener never holds the lock.
     */
    private GroupListener[] snapshotListeners(){
        final GroupListener[] copy;
        synchronized(listeners){
            copy = (GroupListener[])listeners.toArray(
                    new GroupListener[0]);
        }
        return copy;
    }


    private void notifyGroupAdded(String name){
        final GroupListener[] copy = this.snapshotListeners();
        for(GroupListener l : copy ){
            l.onSourceNameAdded(name);
        }
    }

    private void notifyGroupRemoved(SourceGroup grp){
        final GroupListener[] copy = this.snapshotListeners();
        for(GroupListener l : copy ){
            l.onGroupChanged(grp);
        }
    }

    private void notifyNameAdded(String name, String grpName){
        final GroupListener[] copy = this.snapshotListeners();
        for(GroupListener l : copy ){
            l.onNameMovedToGroup(name, grpName);
        }
    }

    private void notifySourceAdded(NewsSource src, SourceGroup grp){
        final GroupListener[] copy = this.snapshotListeners();
        for(GroupListener l : copy ){
            l.onSourceInGroupChanged(src, grp);
        }
    }

    private void notifyGroupsCleared(){
        final GroupListener[] copy = this.snapshotListeners();
        for(GroupListener l : copy ){
            l.onRefresh();
        }
    }

    private void notifyGroupCleared(String name){
        final GroupListener[] copy = this.snapshotListeners();
        for(GroupListener l : copy ){
            l.onGroupRenamed(name);
        }
    }

    public void onGroupAdded(String name) {
    }

    public void onGroupRemoved(String name) {
    }

    /**
     * True if any group holds the name. Each check goes through getGroup, which clones the group.
     */
    public boolean containsSource(String sourceName) {
        String[] groupNames = this.getGroupNames();
        for (String grpName : groupNames) {
            if (this.groupContains(grpName, sourceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * whether a group contains a source name
     * @param groupName name of the group
     * @param sourceName name of the source
     * @return true if group contains name
     */
    public boolean groupContains(String groupName, String sourceName) {
        final SourceGroup grp = this.getGroup(groupName);
        if(grp!=null){
            return grp.containsSource(sourceName);
        }else{
            return false;
        }
    }

    /**
     * clear groups and all listeners
     */
    public void clearAll() {
        this.clearGroups();
        this.listeners.clear();
    }

}
