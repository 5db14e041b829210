package allone.wrtc.frame.canvas.doc;

import allone.wrtc.frame.canvas.CanvasAreaContainer;

import java.util.LinkedHashMap;

/**
 * The region docs of one chart container, by name, and the one being drawn (current). Kept in
 * DocRegistry under docName + a key of the container.
 */
public class RegionDocManager {
	public static String docName = "RegionDocManager";

	private final CanvasAreaContainer container;
	private final LinkedHashMap docs = new LinkedHashMap();
	private RegionDoc current;

	public RegionDocManager(CanvasAreaContainer container) {
		this.container = container;
	}

	public synchronized RegionDoc getCurrent() {
		return current;
	}

	public synchronized void setCurrent(RegionDoc current) {
		this.current = current;
	}

	public synchronized RegionDoc[] getDocs() {
		return (RegionDoc[]) docs.values().toArray(new RegionDoc[0]);
	}

	public synchronized void putDoc(String name, RegionDoc doc) {
		docs.put(name, doc);
	}

	/**
	 * Dropping the current doc clears it too.
	 */
	public synchronized void removeDoc(String name) {
		Object removed = docs.remove(name);
		if (removed != null && removed == current) {
			current = null;
		}
	}

	public synchronized void hideAll() {
		RegionDoc[] all = getDocs();
		for (int i = 0; i < all.length; i++) {
			all[i].setVisible(false);
		}
	}

	public synchronized void unselectAll() {
		RegionDoc[] all = getDocs();
		for (int i = 0; i < all.length; i++) {
			all[i].setSelected(false);
		}
	}

	/**
	 * Removes every doc.
	 */
	public synchronized void reset() {
		docs.clear();
		current = null;
		repaint();
	}

	public void repaint() {
		if (container != null) {
			container.repaint();
		}
	}
}
