/*
 * Stores feed items in a map keyed by item key and relays additions, removals and clears to
 * registered NewsListeners. Each stored item carries, as categories, the names of sources that
 * delivered it. Source and group events strip source names and drop any item left without a
 * category the NewsSourceStore reports as active. The map and the listener set each have their own
 * lock, and every fire method copies the listeners and calls them outside that lock, so a callback
 * may add or remove listeners.
 */
package allone.ex01.client.news.source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.FeedItem;

/**
 * Cache for news, listen on news items, forward it to a NewsListener.
 * The news items are grouped by their keys, if a new
 * item with same key comes, its category is added but won't overide
 * its existing category.
 * 
 *
 */
public class NewsCache implements SourceListener, NewsStore, GroupListener{
    /**
     * NewsListener set, read only through copied arrays during notification.
     */
    private Set listeners;
    /**
     * Item key to FeedItem; the first item stored for a key stays, and later batch items with that
     * key only contribute their source name.
     */
    private Map news;
    private NewsSourceStore store;

    public NewsCache(NewsSourceStore store){
        this.store = store;
        this.news = new HashMap();
        this.listeners = new HashSet();
    }
    
    public void addListener(NewsListener l){
        synchronized(listeners){
            listeners.add(l);
        }
    }
    
    public void removeListener(NewsListener l){
        synchronized(listeners){
            listeners.remove(l);
        }
    }
    
    private void fireNewsReceived(FeedItem item){
        final NewsListener[] copy;
        synchronized(listeners){
            copy = (NewsListener[])listeners.toArray(
                    new NewsListener[0]);
        }
        for(NewsListener l : copy){
            l.receiveNews(item);
        }
    }

    
    private void fireNewsRemoved(String key){
        final NewsListener[] copy;
        synchronized(listeners){
            copy = (NewsListener[])listeners.toArray(
                    new NewsListener[0]);
        }
        for(NewsListener l : copy){
            l.newsRemoved(key);
        }
    }

    
    /**
     * Merges the batch under the news lock one item at a time. A known key gets sourceName added
     * to the stored item, and the incoming duplicate is not stored. Example: key k arrives from A,
     * then from B, and the map keeps the first object with categories A and B.
     */
    public void receiveNews(FeedItem[] items, String sourceName) {
        for(FeedItem item : items) {
            synchronized(this.news){
                if(this.news.containsKey(item.getKey())){
                    FeedItem existedItem = (FeedItem)this.news.get(item.getKey());
                    existedItem.addCategory(sourceName);
                }else{
                    item.addCategory(sourceName);
                    news.put(item.getKey(), item);
                }
            }
        }
        // Listeners get the whole incoming array, including items whose key was already stored,
        // after the lock is released.
        this.fireNewsBatchReceived(items, sourceName);
    }
    
    private void fireNewsBatchReceived(FeedItem[] items, String sourceName){
        final NewsListener[] copy;
        synchronized(listeners){
            copy = (NewsListener[])listeners.toArray(
                    new NewsListener[0]);
        }
        for(NewsListener l : copy){
            l.receiveNews(items, sourceName);
        }
    }

    /**
     * A known key leaves the map unchanged and notifies nobody, and no source name is added on
     * this path; true is returned either way.
     */
    public boolean receiveNews(FeedItem newsItem) {
        synchronized(this.news){
            //already contains, abandon 
            if(this.news.containsKey(newsItem.getKey())){
                return true;
            }else{
                news.put(newsItem.getKey(), newsItem);
            }
        }
        //notify listener
        this.fireNewsReceived(newsItem);
        return true;
    }


    /**
     * get a news item by its key
     * @param key
     * @return the item or null
     */
    public FeedItem getNewsItem(String key) {
        FeedItem item;
        synchronized(this.news){
            item = (FeedItem)this.news.get(key);
        }
        return item;
    }

    /**
     * search a news item by its keyword(from category)
     * @param keyword
     * @return
     */
    public List searchNews(String keyword) {
        if(keyword==null || keyword.length()==0){
            return this.getAllNews();
        }
        List matched = new ArrayList(500);
        synchronized(this.news){
            for(Iterator iter=news.entrySet().iterator(); iter.hasNext();){
                Map.Entry entry = (Map.Entry)iter.next();
                FeedItem item = (FeedItem)entry.getValue();
                // Matching uses the item's categories, which hold the source names added on
                // receipt.
                if(item.hasCategory(keyword)){
                    matched.add(entry.getValue());
                }
            }
        }
        return matched;
    }

    
    public List getAllNews() {
        synchronized(this.news){
            // Returns a new list on each call, so callers can iterate while items are removed; the
            // FeedItem objects are the stored ones.
            return new ArrayList(news.values());
        }
    }

    public void clear() {
        synchronized(this.news){
            this.news.clear();
        }
        this.fireClear();
    }

    /**
     * Listeners learn of this through one newsRemoved per dropped key, not through clear(String).
     */
    public void clear(String sourceName) {
        this.removeNewsOfSource(sourceName);
    }

    private void fireClearSource(String sourceName){
        final NewsListener[] copy;
        synchronized(this.listeners){
            copy = (NewsListener[])this.listeners.toArray(
                    new NewsListener[0]);
        }
        for(NewsListener l : copy){
            l.clear(sourceName);
        }
    }

    private void fireClear(){
        final NewsListener[] copy;
        synchronized(this.listeners){
            copy = (NewsListener[])this.listeners.toArray(
                    new NewsListener[0]);
        }
        for(NewsListener l : copy){
            l.clear();
        }
    }
    
    
    public void onSourceAdded(NewsSource src) {

    }

    public void onSourceChanged(NewsSource src) {
        this.removeNewsOfSource(src.getName());
    }

    /**
     * A name that the store still reports as active keeps its items untouched.
     */
    public void onSourceRemoved(NewsSource removed) {
        if(store.isActive(removed.getName())){
            return;
        }
        removeNewsOfSource(removed.getName());
    }
    
    /**
     * Walks a snapshot from getAllNews, so removals do not disturb iteration of the live map. Each
     * item loses sourceName and is removed if no remaining category is active. Example: categories
     * A and B with A removed stays only while B is active. Items that never carried sourceName are
     * tested as well.
     */
    private void removeNewsOfSource(String sourceName){
        for(Iterator iter=this.getAllNews().iterator(); iter.hasNext();){
            FeedItem newsItem = (FeedItem)iter.next();
            newsItem.removeCategory(sourceName);
            if(!isSourceActive(newsItem)){
                this.newsRemoved(newsItem.getKey());
            }
        }
    }
    
    /**
     * True when at least one category is active in the store; an item with no categories counts as
     * inactive.
     */
    private boolean isSourceActive(FeedItem newsItem){
        String[] cats = newsItem.getCategories();
        if(cats.length==0){
            return false;
        }
        
        for(String cat : cats){
            if(store.isActive(cat)){
                return true;
            }
        }
        return false;
    }

    public void onGroupAdded(String groupName) {

    }

    public void onGroupRemoved(String groupName) {
        if(store.isActive(groupName)){
            return;
        }
        removeNewsOfSource(groupName);
    }

    public void onReset() {
        this.clear();
    }

    public void onSourceNameAdded(String name) {
        
    }

    public void onGroupChanged(SourceGroup grp) {
       this.pruneNews();
    }
    
    /**
     * For each item, drops every inactive category and checks after each one whether an active
     * category remains. One key can reach newsRemoved several times in a pass, but removeNews
     * fires only while the map still holds the key, so listeners hear it once.
     */
    private void pruneNews(){
        for(Iterator iter=this.getAllNews().iterator(); iter.hasNext();){
            FeedItem newsItem = (FeedItem)iter.next();
            String[] cats = newsItem.getCategories();
            for(String cat : cats){
                if(!this.store.isActive(cat)){
                    newsItem.removeCategory(cat);
                }
                if(!this.isSourceActive(newsItem)){
                    this.newsRemoved(newsItem.getKey());
                }
            }
        }        
    }

    public void onNameMovedToGroup(String name, String grpName) {
        
    }

    public void onSourceInGroupChanged(NewsSource src, SourceGroup grp) {
        if(store.isActive(src.getName())){
            return;
        }
        removeNewsOfSource(src.getName());
    }

    public void onGroupRenamed(String name) {
        this.pruneNews();
    }

    public void onRefresh() {
        this.pruneNews();
    }

    /**
     * Returns false and notifies no one when the key was absent, so repeated removals of one key
     * are harmless.
     */
    private boolean removeNews(String key){
        final Object prev;
        synchronized(this.news){
            prev = this.news.remove(key);
        }
        if(prev!=null){
            this.fireNewsRemoved(key);
            return true;
        }else{
            return false;
        }        
    }

    public boolean newsRemoved(String key) {
        return this.removeNews(key);
    }    
}
