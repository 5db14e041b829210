/*
 * Runnable that passes one feed item to the table model's single-item receiveNews when run, so the
 * delivery can be queued.
 */
package allone.ex01.client.news;

import unnamed.FeedItem;

class ReceiveNewsTask implements Runnable{

	final FeedItem news;
	final NewsTableModel tableModel;
	
	ReceiveNewsTask(NewsTableModel tableModel, FeedItem news){
		this.tableModel = tableModel;
		this.news = news;
	}

	@Override
	public void run() {
		tableModel.receiveNews(news);
	}
}
