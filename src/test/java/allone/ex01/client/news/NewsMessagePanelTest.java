package allone.ex01.client.news;

import static org.junit.Assert.assertEquals;

import allone.ex01.client.news.source.NewsSource;
import allone.ex01.client.news.source.NewsSourceManager;

import javax.swing.event.AncestorListener;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Test;

import unnamed.FeedItem;

/**
 * The news message panel (opened by a double click on a news row) follows the shared source manager.
 */
public class NewsMessagePanelTest {

	@After
	public void clear() {
		NewsSourceManager.DEFAULT.clearAll();
	}

	@Test
	public void aGroupRemovedWhileThePanelIsOpenLeavesItsTree() {
		NewsSourceManager.DEFAULT.getSourceStore().addSource(new NewsSource("Local", "file:/local.xml", false));
		NewsSourceManager.DEFAULT.getGroupManager().addGroup("Mine");
		NewsSourceManager.DEFAULT.getGroupManager().addNameToGroup("Local", "Mine");
		NewsMessagePanel panel = new NewsMessagePanel(null, null);
		NewsSourceManager.DEFAULT.getGroupManager().removeGroup("Mine");
		// only the source "Local" is left under the root
		assertEquals(1, ((DefaultMutableTreeNode) panel.usingTree.getModel().getRoot()).getChildCount());
	}

	@Test
	public void aClosedPanelNoLongerFollowsTheManagerAndTheNews() {
		NewsMessagePanel panel = new NewsMessagePanel(null, null);
		// what Swing does when the panel's dialog closes
		for (AncestorListener l : panel.getAncestorListeners()) {
			l.ancestorRemoved(null);
		}
		NewsSourceManager.DEFAULT.getSourceStore().addSource(new NewsSource("Local", "file:/local.xml", true));
		NewsSourceManager.DEFAULT.getNewsCache().receiveNews(new FeedItem[] { new FeedItem("http://a") }, "Local");
		assertEquals(0, ((DefaultMutableTreeNode) panel.usingTree.getModel().getRoot()).getChildCount());
		assertEquals(0, panel.tableModel.getRowCount());
	}
}
