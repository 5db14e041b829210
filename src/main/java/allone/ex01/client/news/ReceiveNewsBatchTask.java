/*
 * Runnable that hands a batch of feed items and their group name to the table model's batch
 * receiveNews when run.
 */
package allone.ex01.client.news;

import unnamed.FeedItem;

class ReceiveNewsBatchTask implements Runnable{

	final FeedItem[] newsItems;
	final String group;
	final NewsTableModel tableModel;
	
	ReceiveNewsBatchTask(NewsTableModel tableModel, FeedItem[] newsItems, String group){
		this.tableModel = tableModel;
		// The array reference is stored, not copied, so changes made to the array before run are
		// seen by the model.
		this.newsItems = newsItems;
		this.group = group;
	}

	@Override
	public void run() {
		tableModel.receiveNews(newsItems, group);
	}
}
