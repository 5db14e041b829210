/*
 * Mirrors store and group events into ui's two trees: usableTree lists every known source, while
 * usingTree holds enabled sources and groups. Each callback forwards to the matching tree call;
 * onGroupRenamed and onRefresh do nothing.
 */
package allone.ex01.client.news.source;

/**
 * 同步资源库树和整合树。
 * 监听 Store 的事件，并更新 UI。
 */
class TreeSyncListener implements NewsSourceStoreListener {
  final NewsSourceCtrlUI ui;

  TreeSyncListener(NewsSourceCtrlUI ui) {
    this.ui = ui;
  }

  /** 整体重置 */
  @Override
  public void onReset() {
    ui.usingTree.clear();
    ui.usableTree.clear();
  }

  /** 新增新闻源，放到资源库 */
  @Override
  public void onSourceAdded(NewsSource source) {
    ui.usableTree.addSource(source.getName());
  }

  /** 修改新闻源配置 */
  @Override
  public void onSourceChanged(NewsSource source) {
    ui.usingTree.updateSource(source);
    ui.usableTree.updateSource(source);
  }

  /** 移除新闻源 */
  @Override
  public void onSourceRemoved(NewsSource source) {
    ui.usableTree.removeResource(source);
    ui.usingTree.removeResource(source);
  }

  /** 新闻源被激活，放到整合树 */
  @Override
  public void onGroupAdded(String name) {
    // NewsSourceStore fires this when a source becomes enabled, passing the source's name, not a
    // group.
    ui.usingTree.addSource(name);
  }

  @Override
  public void onGroupRenamed(String groupName) {
    // 暂不处理
  }

  /** 新闻源被停用，从整合树移除 */
  @Override
  public void onGroupRemoved(String name) {
    // The store fires this on disable with just a name; the NewsSource is fetched back from the
    // store, which returns null for an unknown name.
    NewsSource source = ui.getNewSourceManager().getSourceStore().getSource(name);
    ui.usingTree.removeResource(source);
  }

  /** 新增分组，在整合树中建立分组目录 */
  @Override
  public void onSourceNameAdded(String groupName) {
    ui.usingTree.addGroup(groupName);
  }

  @Override
  public void onRefresh() {
    // 暂不处理
  }

  /** 从整合树移除分组 */
  @Override
  public void onGroupChanged(SourceGroup group) {
    ui.usingTree.removeGroup(group);
  }

  /** 将新闻源加入整合树中的分组 */
  @Override
  public void onNameMovedToGroup(String name, String groupName) {
    // addSourceToGroup takes the group first, so the arguments are swapped.
    ui.usingTree.addSourceToGroup(groupName, name);
  }

  /** 将新闻源移出整合树中的分组 */
  @Override
  public void onSourceInGroupChanged(NewsSource source, SourceGroup group) {
    ui.usingTree.removeSourceFromGroup(source, group);
  }
}
