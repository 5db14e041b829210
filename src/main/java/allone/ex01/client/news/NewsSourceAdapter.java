/*
 * Do-nothing implementation of NewsSourceStoreListener in which every callback has an empty body.
 * Subclasses such as NewsFilterRefreshAdapter override only the store events they need and ignore
 * the rest. Because the class is public and concrete, it can also be registered as it is, as a
 * listener that ignores every event.
 */
package allone.ex01.client.news;

import allone.ex01.client.news.source.NewsSource;
import allone.ex01.client.news.source.NewsSourceStoreListener;
import allone.ex01.client.news.source.SourceGroup;

public class NewsSourceAdapter implements NewsSourceStoreListener{

	@Override
	public void onGroupAdded(String groupName) {
	}
	@Override
	public void onSourceNameAdded(String sourceName) {
	}
	@Override
	public void onGroupChanged(SourceGroup group) {
	}
	@Override
	public void onNameMovedToGroup(String sourceName, String groupName) {
	}
	@Override
	public void onSourceInGroupChanged(NewsSource source, SourceGroup group) {
		
	}
	@Override
	public void onGroupRenamed(String oldName) {
		
	}
	@Override
	public void onRefresh() {
		
	}
	@Override
	public void onSourceAdded(NewsSource source) {
		
	}
	@Override
	public void onSourceChanged(NewsSource source) {
		
	}
	@Override
	public void onSourceRemoved(NewsSource source) {
		
	}
	@Override
	public void onGroupRemoved(String groupName) {
		
	}
	@Override
	public void onReset() {
		
	}
	
}
