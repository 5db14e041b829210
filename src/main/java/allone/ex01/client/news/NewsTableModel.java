/*
 * Holds the keys of received news and shows the keys that pass the subclass's filter as table
 * rows, sorted with ReverseNewsComparator. Each getValueAt call reads the items from the shared
 * news cache. Most mutating methods check for the Swing event dispatch thread. Off that thread
 * they pass the work to a task through invokeAndWait, which blocks the caller until the EDT has
 * run it.
 */
package allone.ex01.client.news;

import allone.ex01.client.config.Lang;
import allone.ex01.client.news.source.NewsListener;
import allone.ex01.client.news.source.NewsSourceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import unnamed.FeedItem;

public abstract class NewsTableModel extends AbstractTableModel implements
		IFilter, NewsListener {

	// keys of all received news
	private List dataList;

	/**
	 * Keys from dataList that passed the filter, in sorted order. An index into this list is also
	 * a table row index.
	 */
	private List filterList;

	/**
	 * Column 0 is the time and column 1 the title. getColumnName throws for any other index.
	 */
	private String[] tableHeaders = { Lang.TableHeader_QuoteTime,
			Lang.TableHeader_Title };

	public NewsTableModel() {
		dataList = new ArrayList();
		filterList = new ArrayList();
	}

	private Comparator createNewssComparator() {
		Comparator comparator = new ReverseNewsComparator(this);
		return comparator;
	}

	public void resetModel() {
		if (SwingUtilities.isEventDispatchThread()) {
			dataList.clear();
			filterList.clear();
			this.fireTableDataChanged();
		} else {
			// An interruption or an exception inside the task is printed and swallowed, here and
			// in the methods below, so callers return normally either way.
			try {
				SwingUtilities.invokeAndWait(new ResetModelTask(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Rebuilds the visible rows from every stored key, so changed filter criteria appear only
	 * after this call.
	 */
	public void doFilter() {
		if (SwingUtilities.isEventDispatchThread()) {
			filterList.clear();
			for (String key : (List<String>) dataList) {
				if (filter(key)) {
					filterList.add(key);
				}
			}
			sortList();
			this.fireTableDataChanged();
		} else {
			try {
				SwingUtilities.invokeAndWait(new FilterTask(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public int getRowCount() {
		return filterList.size();
	}

	public String getColumnName(int column) {
		return tableHeaders[column];
	}

	public int getColumnCount() {
		return tableHeaders.length;
	}

	/**
	 * Both columns return the same FeedItem, looked up by the row's key, or null if the cache no
	 * longer holds it.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		return NewsSourceManager.DEFAULT.getNewsCache().getNewsItem(
				(String) filterList.get(rowIndex));
	}

	private void sortList() {
		Collections.sort(filterList, createNewssComparator());
	}

	/**
	 * Appends the key to dataList without a duplicate check. When isSorted is false the key is
	 * stored, but nothing is sorted and no event fires, so a later sorted call or doFilter must
	 * publish it.
	 */
	public void receiveNews(FeedItem initNewsData, boolean isSorted) {
		if (SwingUtilities.isEventDispatchThread()) {
			dataList.add(initNewsData.getKey());
			if (filter(initNewsData.getKey())) {
				filterList.add(initNewsData.getKey());
				if (isSorted) {
					sortList();
					this.fireTableDataChanged();
				}
			}
		} else {
			try {
				SwingUtilities.invokeAndWait(new ReceiveNewsTask(this,
						initNewsData));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public boolean receiveNews(FeedItem feedItem) {
		this.receiveNews(feedItem, true);
		return true;
	}

	/**
	 * Skips keys already present in either list, then sorts and fires a single event for the whole
	 * batch.
	 */
	public void receiveNews(FeedItem[] initNewsData, String group) {
		if (SwingUtilities.isEventDispatchThread()) {
			for (FeedItem news : initNewsData) {
				if (dataList.contains(news.getKey()) == false) {
					dataList.add(news.getKey());
				}
				if (filter(news.getKey())
						&& filterList.contains(news.getKey()) == false) {
					filterList.add(news.getKey());
				}
			}
			sortList();
			this.fireTableDataChanged();
		} else {
			try {
				SwingUtilities.invokeAndWait(new ReceiveNewsBatchTask(this,
						initNewsData, group));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void clear() {
		if (SwingUtilities.isEventDispatchThread()) {
			dataList.clear();
			filterList.clear();
			this.fireTableDataChanged();
		} else {
			try {
				SwingUtilities.invokeAndWait(new ClearTask(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void clear(String sourceName) {
		// remove news no longer in the news cache from datalist&filterlist
		fixNewData();
	}

	/**
	 * check new data in dataList whether exists in news cache.
	 */
	private void fixNewData() {
		// Walks backwards so that removing index i never shifts an entry not yet visited. For
		// example, with [a, b, c] and b gone from the cache, c stays, b is removed, then a is
		// checked. filterList.remove takes the key as an object, not an index.
		for (int i = dataList.size() - 1; i >= 0; i--) {
			String newdata = (String) dataList.get(i);
			if (NewsSourceManager.DEFAULT.getNewsCache().getNewsItem(newdata) == null) {
				this.dataList.remove(i);
				this.filterList.remove(newdata);
			}
		}
		fireTableDataChanged();
	}

	/**
	 * Returns true only if the key was a visible row. Its filterList index is the index of the
	 * deleted row.
	 */
	public boolean newsRemoved(String key) {
		this.dataList.remove(key);
		int indexToRemove = filterList.indexOf(key);
		if (indexToRemove >= 0) {
			filterList.remove(indexToRemove);
			fireTableRowsDeleted(indexToRemove, indexToRemove);
			return true;
		}
		return false;
	}
}
