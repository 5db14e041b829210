/*
 * Keeps the news frame's table filtered as sources and groups change: most structural store events
 * re-run doFilter on the panel's model, and a reset clears the model. Events not overridden here
 * fall through to the empty NewsSourceAdapter handlers, so group additions, renames, refreshes and
 * source changes trigger nothing.
 */
package allone.ex01.client.news;

import allone.ex01.client.news.source.NewsSource;
import allone.ex01.client.news.source.SourceGroup;

class NewsFilterRefreshAdapter extends NewsSourceAdapter{
	
	final NewsFramePanel2 panel;
	
	NewsFilterRefreshAdapter(NewsFramePanel2 panel){
		this.panel = panel;
	}
	
	
	@Override
	public void onGroupChanged(SourceGroup group) {
		panel.tableModel.doFilter();
	}
	
	@Override
	public void onSourceNameAdded(String sourceName) {
		panel.tableModel.doFilter();
	}
	
	@Override
	public void onNameMovedToGroup(String sourceName, String groupName) {
		panel.tableModel.doFilter();
	}
	
	@Override
	public void onSourceInGroupChanged(NewsSource source, SourceGroup group) {
		panel.tableModel.doFilter();
	}
	
	@Override
	public void onGroupRemoved(String groupName) {
		panel.tableModel.doFilter();
	}
	
	@Override
	public void onSourceAdded(NewsSource source) {
		panel.tableModel.doFilter();
	}
	@Override
	public void onReset() {
		panel.tableModel.clear();
	}
	
	@Override
	public void onSourceRemoved(NewsSource source) {
		panel.tableModel.doFilter();
	}
}
