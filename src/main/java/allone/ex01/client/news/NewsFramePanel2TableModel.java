/*
 * News table model whose row filter keeps an item only while it is in the news cache and carries
 * one of the categories the owning panel currently selects.
 */
package allone.ex01.client.news;

import allone.ex01.client.news.source.NewsSourceManager;

import unnamed.FeedItem;

class NewsFramePanel2TableModel extends NewsTableModel {
	final NewsFramePanel2 panel;

	NewsFramePanel2TableModel(NewsFramePanel2 panel2) {
		super();
		panel = panel2;
	}

	/**
	 * A null category array means no filter, so every cached item passes, and an empty array lets
	 * none pass. For example, categories {A, B} and an item tagged B give true.
	 */
	public boolean filter(String itemToBeProcessed) {
		FeedItem news = NewsSourceManager.DEFAULT.getNewsCache().getNewsItem(
				itemToBeProcessed);
		if (news == null) {
			return false;
		} else {
			String[] categories = this.panel.getFilterSources();
			if (categories == null) {
				return true;
			}
			for (String category : categories) {
				if (news.hasCategory(category)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean filter(Object itemToBeProcessed) {
		return filter((String) itemToBeProcessed);
	}
}
