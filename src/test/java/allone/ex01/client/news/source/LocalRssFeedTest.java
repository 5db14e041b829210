/*
 * Checks the news source side of the client end to end: sources and groups kept after a save, a
 * local RSS file subscribed through NewsSourceCtrlUI reaching a NewsTableModel, sorting by date,
 * the reload-gap spinner, and moving a source out of its group. Most tests go through the shared
 * NewsSourceManager.DEFAULT, so the after-hook clears it between tests. The UI tests fire the
 * panel's ancestor listeners by hand, as opening the dialog would, before calling applyConfig or
 * deselectSource.
 */
package allone.ex01.client.news.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import allone.ex01.client.news.NewsSortComparator;
import allone.ex01.client.news.NewsTableModel;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Test;

import unnamed.FeedItem;

/**
 * The RSS file shipped in run/news, added by its file: URL in the news source manager, reaches the news table model.
 */
public class LocalRssFeedTest {

	/**
	 * Runs after every test, because most tests leave sources, groups or a reload gap in the
	 * shared DEFAULT manager.
	 */
	@After
	public void stopRefreshThreads() {
		NewsSourceManager.DEFAULT.clearAll();
	}

	@Test
	public void saveKeepsTheSourcesAndGroups() {
		// A fresh manager is used here, so this test does not touch DEFAULT; it clears its own
		// manager at the end.
		NewsSourceManager manager = new NewsSourceManager();
		assertTrue(manager.getSourceStore().addSource(new NewsSource("Local", "file:/local.xml", false)));
		manager.getGroupManager().addGroup("Mine");
		manager.getGroupManager().addNameToGroup("Local", "Mine");
		manager.save();
		assertNotNull(manager.getSourceStore().getSource("Local"));
		assertTrue(manager.getGroupManager().groupContains("Mine", "Local"));
		manager.clearAll();
	}

	@Test
	public void itemsOfALocalFeedReachTheNewsModel() throws Exception {
		// The filter keeps a row only while the shared news cache still holds an item for its key,
		// with keys read as strings.
		NewsTableModel model = new NewsTableModel() {
			public boolean filter(Object key) {
				return NewsSourceManager.DEFAULT.getNewsCache().getNewsItem((String) key) != null;
			}
		};
		// The model is registered before applyConfig, so it hears news fetched once refreshing
		// starts.
		NewsSourceManager.DEFAULT.addNewsListener(model);

		// as the user does in the source manager: subscribe (name, address), move it to the used sources, OK
		NewsSourceCtrlUI ui = new NewsSourceCtrlUI();
		// The absolute file: URL is built from the working directory the tests run in.
		String url = new File("run/news/local-feed.xml").getAbsoluteFile().toURI().toString();
		assertTrue(ui.getNewSourceManager().getSourceStore().addSource(new NewsSource("Local", url, false)));
		// Refresh is enabled on the UI's own manager, and the test expects applyConfig to carry
		// this to DEFAULT, where the model listens.
		ui.getNewSourceManager().getSourceStore().enableRefresh("Local");
		ui.applyConfig();

		// Fetching happens off the test thread, so the row count is polled every 50 ms for up to
		// 10 seconds until the three feed items arrive.
		long end = System.currentTimeMillis() + 10000;
		while (rows(model) < 3 && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertEquals(3, rows(model));
		Set<String> titles = new HashSet<String>();
		for (int i = 0; i < 3; i++) {
			// Column 1 holds the FeedItem itself, and each item must carry the source name as its
			// category.
			FeedItem item = (FeedItem) model.getValueAt(i, 1);
			assertTrue(item.hasCategory("Local"));
			titles.add(item.getTitle());
		}
		assertTrue(titles.contains("Yen weakens as yields rise"));
		// newest first
		assertEquals("Gold edges higher", ((FeedItem) model.getValueAt(0, 1)).getTitle());
	}

	@Test
	public void theDateColumnSortsByDate() {
		// The titles sort the other way round from the dates (Zinc at 1000 ms, Aluminium at 2000
		// ms), so a sort by title would give a positive result and fail the check.
		FeedItem older = new FeedItem("http://a");
		older.setTitle("Zinc");
		older.setPubDate(new Date(1000));
		FeedItem newer = new FeedItem("http://b");
		newer.setTitle("Aluminium");
		newer.setPubDate(new Date(2000));
		NewsSortComparator comparator = new NewsSortComparator();
		comparator.setColumn(0); // NewsTableModel's column 0 is the time
		assertTrue(comparator.compare(older, newer) < 0);
	}

	@Test
	public void okAppliesTheReloadGapSetInTheSpinner() {
		NewsSourceCtrlUI ui = new NewsSourceCtrlUI();
		// ancestorAdded is fired before the spinner is looked up and set.
		shown(ui);
		spinner(ui).setValue(9);
		ui.applyConfig();
		assertEquals(9, NewsSourceManager.DEFAULT.getReloadTimeGap());
	}

	@Test
	public void okWithoutChangesKeepsTheStoredReloadGap() {
		// The gap is stored before the UI is built; applying without touching the spinner must
		// leave it at 7.
		NewsSourceManager.DEFAULT.setReloadTimeGap(7);
		NewsSourceCtrlUI ui = new NewsSourceCtrlUI();
		shown(ui);
		ui.applyConfig();
		assertEquals(7, NewsSourceManager.DEFAULT.getReloadTimeGap());
	}

	@Test
	public void moveLeftTakesASourceOutOfItsGroupInTheTree() {
		NewsSourceCtrlUI ui = new NewsSourceCtrlUI();
		ui.getNewSourceManager().getSourceStore().addSource(new NewsSource("Local", "file:/local.xml", false));
		ui.getNewSourceManager().getGroupManager().addGroup("Mine");
		ui.getNewSourceManager().getGroupManager().addNameToGroup("Local", "Mine");
		shown(ui);
		// The test expects the root's first child to be the group Mine, with the source Local as
		// that group's first child.
		DefaultMutableTreeNode group = (DefaultMutableTreeNode) ((DefaultMutableTreeNode) ui.usingTree.getModel().getRoot()).getChildAt(0);
		ui.usingTree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) group.getChildAt(0)).getPath()));
		// With the source selected, deselectSource must take it out of the group, leaving the
		// group node with no children.
		ui.deselectSource();
		assertEquals(0, group.getChildCount());
	}

	/** What Swing does when the Manage dialog opens. */
	private static void shown(NewsSourceCtrlUI ui) {
		for (AncestorListener l : ui.getAncestorListeners()) {
			l.ancestorAdded(null);
		}
	}

	/**
	 * Searches nested containers depth first for the first JSpinner, and returns null when there
	 * is none.
	 */
	private static JSpinner spinner(Container c) {
		for (Component child : c.getComponents()) {
			JSpinner s = child instanceof JSpinner ? (JSpinner) child
					: child instanceof Container ? spinner((Container) child) : null;
			if (s != null) {
				return s;
			}
		}
		return null;
	}

	/**
	 * Reads the row count on the Swing event thread and blocks until that read has run; the
	 * one-element array carries the value out of the anonymous Runnable.
	 */
	private static int rows(final NewsTableModel model) throws Exception {
		final int[] count = new int[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				count[0] = model.getRowCount();
			}
		});
		return count[0];
	}
}
