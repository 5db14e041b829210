/*
 * Keeps news sources by name in insertion order, with an enabled flag on each, and reports every
 * change to its listeners. Enabling and disabling are reported through onGroupAdded and
 * onGroupRemoved. Active names are the enabled ones plus any the linked group manager says belong
 * to a group, so setGroups must be called before isActive is used.
 */
package allone.ex01.client.news.source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 管理新闻源信息的存储类。
 *
 * 这个类具备这样的功能：<br>
 * 1.用一个map按名字存储新闻源<br>
 * 2.从新闻源的状态获取哪些新闻源是激活的<br>
 * 3.提供对新闻源的增加、取出、移除等操作<br>
 * 4.通知订阅者被操作的新闻源
 */
public class NewsSourceStore {

  /**
   * 新闻源列表
   */
  private Map sources;

  /**
   * 分组信息
   */
  private SourceGroupManager groups;

  /**
   * 订阅了此存储的监听者列表
   */
  private Set listeners = new HashSet();

  /**
   * LinkedHashMap keeps insertion order, which getSourceNames and getEnabledSourceNames return.
   */
  public NewsSourceStore() {
    sources = new LinkedHashMap();
  }

  void setGroups(SourceGroupManager groups) {
    this.groups = groups;
  }

  /**
    * 添加以某个名字命名的新闻源
    */
  public boolean addSource(NewsSource source) {
    // Null or an already used name is refused with no event; otherwise the given object itself is
    // stored, announced as added, and announced as enabled if its flag is set.
    if (source == null || sources.containsKey(source.getName())) {
      return false;
    } else {
      sources.put(source.getName(), source);
      notifyAdded(source);
      if (source.isEnabled())
        notifyEnabled(source.getName());
      return true;
    }
  }

  public boolean hasSource(String name) {
    return sources.containsKey(name);
  }

  /**
    * 把指定名字的新闻源用新的替换
    */
  public void updateSource(NewsSource source) {
    // The old flag is read before the put replaces the entry. Only a flag change is announced: an
    // enabled source replaced by a disabled one fires notifyDisabled, and a new or disabled name
    // replaced by an enabled one fires notifyEnabled.
    boolean oldstate = isRefreshEnabled(source.getName());
    boolean isUpdate = hasSource(source.getName());
    sources.put(source.getName(), source);
    if (isUpdate) {
      // Listeners get source.clone() on both branches while the map keeps source itself.
      notifyUpdated( (NewsSource) source.clone());
    } else {
      notifyAdded( (NewsSource) source.clone());
    }

    if (oldstate) {
      if (!source.isEnabled()) {
        notifyDisabled(source.getName());
      }
    }
    else {
      if (source.isEnabled()) {
        notifyEnabled(source.getName());
      }
    }
  }

  /**
    * 获取指定名字的新闻源
    */
  public NewsSource getSource(String name) {
    NewsSource ns = (NewsSource) sources.get(name);
    // Callers get ns.clone() rather than the map's entry; change flags with enableRefresh or
    // disableRefresh.
    return (ns == null ? null : (NewsSource) ns.clone());
  }

  /**
    * 删除给定的新闻源名字的新闻源
    */
  public void removeSource(String name) {
    NewsSource ns = (NewsSource) sources.remove(name);
    // Unknown names are ignored without an event.
    if(ns != null) {  
	    notifyRemoved(ns);
    }
  }

  /**
    * 检查指定的新闻源名字的新闻源是否拥有了
    */
  public boolean isSourceKnown(String name) {
    return sources.containsKey(name);
  }

  /**
    * 取新闻源所有名字
    */
  public String[] getSourceNames() {
    return (String[]) sources.keySet().toArray(new String[0]);
  }

  /**
    * 将指定的新闻源状态设为激活
    */
  public void enableRefresh(String name) {
    NewsSource ns = (NewsSource) sources.get(name);
    // Unknown names and sources already enabled cause no change and no event.
    if (ns != null && !ns.isEnabled()) {
      ns.setEnabled(true);
      notifyEnabled(name);
    }
  }

  /**
    * 将指定的新闻源状态设为不激活
    */
  public void disableRefresh(String name) {
    NewsSource ns = (NewsSource) sources.get(name);
    if (ns != null && ns.isEnabled()) {
      ns.setEnabled(false);
      notifyDisabled(name);
    }
  }

  /**
    * 检查指定名字的新闻源是否激活，
    * 返回“true”表示激活
    */
  public boolean isRefreshEnabled(String name) {
    NewsSource ns = (NewsSource) sources.get(name);
    return (ns == null ? false : ns.isEnabled());
  }

  /**
   * 指定名称的新闻源是否激活或属于某个分组
   */
  public boolean isActive(String name) {
    return isRefreshEnabled(name) || groups.containsSource(name);
  }

  /**
    * 获取所有激活的新闻源名字
    */
  public String[] getEnabledSourceNames() {
    NewsSource[] allNs = (NewsSource[]) sources.values().toArray(new
        NewsSource[
        0]);
    List result = new ArrayList(allNs.length);
    for (int i = 0; i < allNs.length; ++i)
      if (allNs[i].isEnabled()) {
        result.add(allNs[i].getName());
      }

    return (String[]) result.toArray(new String[0]);
  }

  /**
   * 获取所有激活的以及属于分组的新闻源名字
   */
  public String[] getActiveSourceNames() {
    String[] enabledSourceNames = getEnabledSourceNames();
    // Result is a sorted TreeSet: with sources a, b, c, only b enabled and a in a group, the names
    // are a and b; c is left out.
    TreeSet result = new TreeSet(Arrays.asList(enabledSourceNames));

    SourceGroupManager groups = this.groups;

    if (groups != null) {
      String[] allSources = getSourceNames();

      List groupedSources = new ArrayList(Arrays.asList(allSources));
      // Only names not already enabled are checked against the groups.
      groupedSources.removeAll(result);

      for (Iterator i = groupedSources.iterator(); i.hasNext(); ) {
        String name = (String) i.next();
        if (groups.containsSource(name)) {
          result.add(name);
        }
      }

    }

    return (String[]) result.toArray(new String[0]);
  }

  /**
   * 清空新闻源
   */
  public void clear() {
    // No per-source removal events are sent; listeners get only onReset.
    sources.clear();
    notifyCleared();
  }

  public void addListener(SourceListener listener) {
    synchronized (listeners) {
      listeners.add(listener);
    }
  }

  public void removeListener(SourceListener listener) {
    synchronized (listeners) {
      listeners.remove(listener);
    }
  }

  private void notifyCleared() {
    SourceListener[] sl = snapshotListeners();
    for (int i = 0; i < sl.length; ++i)
      sl[i].onReset();
  }

  private void notifyUpdated(NewsSource source) {
    SourceListener[] sl = snapshotListeners();
    for (int i = 0; i < sl.length; ++i) {
      sl[i].onSourceChanged(source);
    }
  }

  private void notifyAdded(NewsSource source) {
    SourceListener[] sl = snapshotListeners();
    for (int i = 0; i < sl.length; ++i) {
      sl[i].onSourceAdded(source);
    }
  }

  private void notifyEnabled(String name) {
    SourceListener[] sl = snapshotListeners();
    for (int i = 0; i < sl.length; ++i) {
      sl[i].onGroupAdded(name);
    }
  }

  private void notifyDisabled(String name) {
    SourceListener[] sl = snapshotListeners();
    for (int i = 0; i < sl.length; ++i) {
      sl[i].onGroupRemoved(name);
    }
  }

  private void notifyRemoved(NewsSource source) {
    SourceListener[] sl = snapshotListeners();
    for (int i = 0; i < sl.length; ++i)
      sl[i].onSourceRemoved(source);
  }

  private SourceListener[] snapshotListeners() {
    SourceListener[] sl;
    synchronized (listeners) {
      // The listener set is copied under its lock and the callbacks run on the copy, so a listener
      // may add or remove listeners during a callback.
      sl = (SourceListener[]) listeners.toArray(new SourceListener[0]);
    }
    return sl;
  }

  public void reset() {
    // Listeners hear onReset from clear before the set is emptied; afterward this store notifies
    // no one until listeners are added again.
    clear();
    this.listeners.clear();
  }
}
