/*
 * Mirrors source-store events onto the control panel's usingTree, so the tree in the top control
 * panel follows changes to news sources and groups. Each callback passes its argument to one tree
 * operation. Reset and refresh both clear the tree, while source-added and group-renamed events
 * are ignored.
 */
package allone.ex01.client.news;

import allone.ex01.client.news.source.NewsSource;
import allone.ex01.client.news.source.NewsSourceManager;
import allone.ex01.client.news.source.NewsSourceStoreListener;
import allone.ex01.client.news.source.SourceGroup;

class ControlPanelSourceListener implements NewsSourceStoreListener {

	final NewsTableTopControlPanel controlPanel;
	
	ControlPanelSourceListener(NewsTableTopControlPanel controlPanel){
		this.controlPanel = controlPanel;
	}
	@Override
	public void onSourceRemoved(NewsSource source) {
		controlPanel.usingTree.removeResource(source);
	}
	
	@Override
	public void onGroupAdded(String groupName) {
		controlPanel.usingTree.addSource(groupName);
	}
	@Override
	public void onSourceNameAdded(String sourceName) {
		controlPanel.usingTree.addGroup(sourceName);
	}
	@Override
	public void onGroupChanged(SourceGroup sg) {
		controlPanel.usingTree.removeGroup(sg);
	}
	@Override
	public void onNameMovedToGroup(String name, String group) {
		controlPanel.usingTree.addSourceToGroup(group, name);
	}
	@Override
	public void onSourceInGroupChanged(NewsSource source, SourceGroup group) {
		controlPanel.usingTree.removeSourceFromGroup(source, group);
	}
	@Override
	public void onGroupRemoved(String groupName) {
		// The removed group's name is used as the key for a source lookup in the default store,
		// and the tree removes whatever that lookup returns.
		controlPanel.usingTree.removeResource(NewsSourceManager.DEFAULT.getSourceStore().getSource(groupName));
	}
	@Override
	public void onReset() {
		controlPanel.usingTree.clear();
	}
	
	@Override
	public void onSourceAdded(NewsSource source) {
		
	}
	@Override
	public void onSourceChanged(NewsSource source) {
		// The tree entry is updated in place rather than the tree being rebuilt.
		controlPanel.usingTree.updateSource(source);
	}
	
	@Override
	public void onGroupRenamed(String oldName) {
		
	}
	@Override
	public void onRefresh() {
		// Refresh is handled like reset here: the tree is emptied, not reloaded.
		controlPanel.usingTree.clear();
	}
}
