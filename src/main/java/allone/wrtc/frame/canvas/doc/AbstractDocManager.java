package allone.wrtc.frame.canvas.doc;

import allone.wrtc.frame.canvas.CanvasAreaContainer;

import java.util.LinkedHashMap;

/**
 * The docs of one kind on one chart container, by name, and the one being drawn (current). Kept in
 * DocRegistry under the subclass's docName + a key of the container.
 */
public abstract class AbstractDocManager<T extends AbstractDoc> {
	private final CanvasAreaContainer container;
	private final LinkedHashMap<String, T> docs = new LinkedHashMap<String, T>();
	private final T[] noDocs;
	private T current;

	/**
	 * @param noDocs an empty array of the doc type, for getDocs
	 */
	protected AbstractDocManager(CanvasAreaContainer container, T[] noDocs) {
		this.container = container;
		this.noDocs = noDocs;
	}

	public synchronized T getCurrent() {
		return current;
	}

	public synchronized void setCurrent(T current) {
		this.current = current;
	}

	public synchronized T[] getDocs() {
		return docs.values().toArray(noDocs);
	}

	public synchronized void putDoc(String name, T doc) {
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
		T[] all = getDocs();
		for (int i = 0; i < all.length; i++) {
			all[i].setVisible(false);
		}
	}

	public synchronized void unselectAll() {
		T[] all = getDocs();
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
