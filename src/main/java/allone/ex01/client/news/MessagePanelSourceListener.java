/*
 * Keeps a message panel's usingTree in step with source-store events, forwarding each group or
 * source change to the matching tree call. Unlike the control-panel listener, a reset also resets
 * the panel's table model. Refresh, source removal, source addition and group renames are ignored.
 */
package allone.ex01.client.news;

import allone.ex01.client.news.source.NewsSource;
import allone.ex01.client.news.source.NewsSourceManager;
import allone.ex01.client.news.source.NewsSourceStoreListener;
import allone.ex01.client.news.source.SourceGroup;

class MessagePanelSourceListener implements NewsSourceStoreListener {

	final NewsMessagePanel panel;
	
	MessagePanelSourceListener(NewsMessagePanel panel){
		this.panel = panel;
	}
	@Override
	public void onGroupAdded(String groupName) {
		panel.usingTree.addSource(groupName);
	}
	
	@Override
	public void onSourceNameAdded(String sourceName) {
		panel.usingTree.addGroup(sourceName);
	}
	
	@Override
	public void onGroupChanged(SourceGroup group) {
		panel.usingTree.removeGroup(group);
	}
	
	@Override
	public void onNameMovedToGroup(String sourceName, String groupName) {
		panel.usingTree.addSourceToGroup(groupName, sourceName);
	}
	
	@Override
	public void onSourceInGroupChanged(NewsSource source, SourceGroup group) {
		panel.usingTree.removeSourceFromGroup(source, group);
	}
	
	@Override
	public void onGroupRemoved(String groupName) {
		// The group name is used as the key for a source lookup in the default store, and the tree
		// removes whatever that lookup returns.
		panel.usingTree.removeResource(NewsSourceManager.DEFAULT.getSourceStore().getSource(groupName));
	}
	
	
	@Override
	public void onSourceAdded(NewsSource source) {
		
	}
	@Override
	public void onSourceChanged(NewsSource source) {
		panel.usingTree.updateSource(source);
	}
	
	@Override
	public void onGroupRenamed(String oldName) {
		
	}
	@Override
	public void onReset() {
		// Both the tree and the table model are emptied on reset, whereas onRefresh leaves both
		// untouched.
		panel.usingTree.clear();
		panel.tableModel.resetModel();
	}
	@Override
	public void onRefresh() {
	}
	
	@Override
	public void onSourceRemoved(NewsSource source) {
		
	}

}
