/*
 * Ties a source store, a group manager and a news cache together, with the group manager and cache
 * registered as store listeners, and keeps a map of refresh threads by source name. save()
 * rebuilds threads for the active sources, each feeding the cache on the shared gap; copy and
 * copyTo duplicate sources and groups into another manager, and clearAll stops threads and empties
 * the data.
 */
package allone.ex01.client.news.source;

import allone.ex01.client.config.DBClientConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * RSS定制器的核心类。<br>
 * 这个类的功能有：<br>
 * 1.维护新闻源<br>
 * 2.维护一组刷新线程：
 *   只有激活状态的新闻源名字才会有自己对应的线程<br>
 * 3.维护用户选择的新闻源以及它们的分组信息<br>
 * 4.维护新闻缓存，用来接收获取的新闻
 */
public class NewsSourceManager implements NewsManager {

  /**
   * Shared instance built at class load; copy() yields separate managers with their own stores.
   */
  public static final NewsSourceManager DEFAULT = new NewsSourceManager();

  /**
   * 新闻源列表
   */
  private NewsSourceStore sourceStore;

  /**
   * 分组信息
   */
  private SourceGroupManager groupStore;

  /**
   * 用于存放所有的新闻
   */
  NewsCache receiver;

  /**
   * 新闻库刷新的间隔
   */
  private int refreshMinutes = 5;


  /**
   * 新闻源名字到刷新线程的映射
   */
  private Map refreshThreads = new HashMap();

  /**
   * 根据当前数据复制出一个源管理
   */
  public NewsSourceManager copy() {
    NewsSourceManager hold = new NewsSourceManager();
    this.copyTo(hold);
    return hold;
  }

  /**
   * 加载预设的新闻源
   */
  public void loadPresetSources( boolean isInport ) {
    // With isInport true every preset goes through updateSource, replacing same-named sources;
    // otherwise presets whose names already exist are skipped and each new one is added and then
    // enabled.
    NewsSource[] sources = DBClientConfig.getPresetNewsSource();
    for (int i = 0; i < sources.length; ++i) {
      if (isInport) {
        getSourceStore().updateSource( sources[i] );
      } else {
        if (getSourceStore().addSource( sources[i] )) {
          getSourceStore().enableRefresh( sources[i].getName() );
        }
      }
    }
  }

  public void copyTo(NewsSourceManager sim) {
    // The target is cleared first, so its store listeners see onReset followed by one add per
    // source; threads, listeners and cache contents are not copied.
    sim.groupStore.clearGroups();
    sim.sourceStore.clear();
    sim.refreshMinutes = refreshMinutes;

    String[] allSourceName = sourceStore.getSourceNames();
    for (int i = 0; i < allSourceName.length; ++i) {
      sim.sourceStore.addSource(sourceStore.getSource(allSourceName[i]));
    }

    String[] groupNames = groupStore.getGroupNames();
    for (int i = 0; i < groupNames.length; ++i) {
      SourceGroup sourceGroup = groupStore.getGroup(groupNames[i]);
      if (sourceGroup != null) {
        sim.groupStore.addGroup(groupNames[i]);

        String sourceName[] = sourceGroup.getSources();
        for (int j = 0; j < sourceName.length; ++j) {
          sim.groupStore.addNameToGroup(sourceName[j],
                                        sourceGroup.getName());
        }
      }
    }
  }

  public NewsSourceManager() {
    // 创建存储新闻源与分组的对象
    sourceStore = new NewsSourceStore(); // 新闻源存储对象
    groupStore = new SourceGroupManager(sourceStore); // 新闻源分组对象
    // setGroups must run before isActive is used, since isActive reads groups without a null
    // check; the cache then listens to both the store and the group manager.
    sourceStore.setGroups(groupStore); // 传递分组管理者
    receiver = new NewsCache(sourceStore); // 新闻收取者

    sourceStore.addListener(groupStore); // 分组对象订阅新闻源存储对象
    sourceStore.addListener(receiver);
    groupStore.addGroupListener(receiver);
  }

  // 以下三个为getter方法
  @Override
  public NewsSourceStore getSourceStore() {
    return sourceStore;
  }

  @Override
  public SourceGroupManager getGroupManager() {
    return groupStore;
  }

  @Override
  public NewsCache getNewsCache() {
    return receiver;
  }

  /**
   * 为所有激活的新闻源重新启动刷新线程
   */
  @Override
  public void save() {
    startThreads();
  }

  @Override
  public void addSourceListener(SourceListener sl) {
    sourceStore.addListener(sl);
  }

  @Override
  public void removeSourceListener(SourceListener sl) {
    sourceStore.removeListener(sl);
  }

  @Override
  public void addGroupListener(GroupListener gl) {
    groupStore.addGroupListener(gl);
  }

  @Override
  public void removeGroupListener(GroupListener gl) {
    groupStore.removeGroupListener(gl);
  }

  /**
   * 停止所有刷新线程并清空各类数据
   */
  @Override
  public void clearAll() {
    stopThreads();
    receiver.clear();
    // reset also drops every store listener, including the group manager and cache wired in the
    // constructor, after they receive onReset.
    sourceStore.reset();
    groupStore.clearAll();
  }

  @Override
  public void addNewsListener(NewsListener sl) {
    receiver.addListener(sl);
  }

  @Override
  public void removeNewsListener(NewsListener sl) {
    receiver.removeListener(sl);
  }

  private void stopThreads() {
    synchronized (refreshThreads) {
      // Copies the map's values so each thread can be destroyed before the map is cleared.
      NewsRefreshThread[] threads = (NewsRefreshThread[])
          refreshThreads.values().toArray(new
                                          NewsRefreshThread[0]);
      for (int i = 0; i < threads.length; ++i) {
        threads[i].destroy();
      }
      refreshThreads.clear();
    }
  }

  private void startThreads() {
    synchronized (refreshThreads) {
      // Existing threads are stopped first, so after each save only active names have a thread;
      // taking the refreshThreads lock again inside is fine because Java monitors are reentrant.
      stopThreads();
      String names[] = sourceStore.getActiveSourceNames();
      for (int i = 0; i < names.length; ++i) {
        Thread t = startThread(names[i]);
        if (t != null) {
          t.start();
        }
      }
    }
  }

  private NewsRefreshThread startThread(String sourceName) {
    NewsSource ns = sourceStore.getSource(sourceName);
    // Returns null for an unknown name or one neither enabled nor in a group, so no thread is
    // made.
    if (ns == null || !sourceStore.isActive(sourceName)) {
      return null;
    } else {
      NewsRefreshThread thread = new NewsRefreshThread(this, ns);
      synchronized (refreshThreads) {
        // Any earlier thread under this name is destroyed before the new one replaces it in the
        // map.
        stopThread(sourceName);
        refreshThreads.put(sourceName, thread);
      }
      return thread;
    }
  }

  private void stopThread(String sourceName) {
    NewsRefreshThread thread;
    synchronized (refreshThreads) {
      thread = (NewsRefreshThread) refreshThreads.remove(sourceName);
    }
    if (thread != null) {
      thread.destroy();
    }
  }

  /**
   * 获取新闻源列表刷新的时间间隔
   * @return 时间间隔的分钟数
   */
  @Override
  public int getReloadTimeGap() {
    return this.refreshMinutes;
  }

  /**
   * 设置刷新的时间间隔
   * @param gap 分钟
   */
  @Override
  public void setReloadTimeGap(int gap) {
    // Zero or negative gaps are ignored; running threads reread the gap each loop, so a change
    // applies from their next sleep.
    if (gap > 0) {
      refreshMinutes = gap;
    }
  }

  public void addStoreListener( NewsSourceStoreListener listener ) {
    // One listener registered on both the group manager and the source store.
    addGroupListener( listener );
    addSourceListener( listener );
  }

  public void removeStoreListener( NewsSourceStoreListener listener ) {
    removeGroupListener( listener );
    removeSourceListener( listener );
  }

} // class NewsSourceManager
