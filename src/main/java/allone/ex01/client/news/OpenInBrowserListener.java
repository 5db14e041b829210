/*
 * Button handler that opens the link of the news item shown in the panel's detail view in a
 * browser through JEDIUIUtil. It does nothing when no item is shown.
 */
package allone.ex01.client.news;

import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.FeedItem;

class OpenInBrowserListener implements ActionListener {
	final NewsMessagePanel messagePanel;

	OpenInBrowserListener(NewsMessagePanel messagePanel) {
		this.messagePanel = messagePanel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		FeedItem data = this.messagePanel.initNewsData;
		if (data != null) {
			JEDIUIUtil.showInBrowser(data.getLink());
		}
	}
}
