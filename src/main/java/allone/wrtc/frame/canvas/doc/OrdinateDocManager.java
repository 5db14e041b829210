package allone.wrtc.frame.canvas.doc;

import allone.wrtc.frame.canvas.CanvasAreaContainer;

import java.util.LinkedHashMap;

/**
 * The ordinate line docs of one chart container, by name, and the one being drawn (current). Kept in
 * DocRegistry under docName + a key of the container.
 */
public class OrdinateDocManager {
	public static String docName = "OrdinateDocManager";

	private final CanvasAreaContainer container;
	private final LinkedHashMap docs = new LinkedHashMap();
	private OrdinateDoc current;

	public OrdinateDocManager(CanvasAreaContainer container) {
		this.container = container;
	}

	public synchronized OrdinateDoc getCurrent() {
		return current;
	}

	public synchronized void setCurrent(OrdinateDoc current) {
		this.current = current;
	}

	public synchronized OrdinateDoc[] getDocs() {
		return (OrdinateDoc[]) docs.values().toArray(new OrdinateDoc[0]);
	}

	public synchronized void putDoc(String name, OrdinateDoc doc) {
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
		OrdinateDoc[] all = getDocs();
		for (int i = 0; i < all.length; i++) {
			all[i].setVisible(false);
		}
	}

	public synchronized void unselectAll() {
		OrdinateDoc[] all = getDocs();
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
