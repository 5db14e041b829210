/*
 * A named state holding a ready flag and an integer level; each setter stores its value and then
 * calls refresh on every registered FloatGapPanel, even when the value has not changed.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

public class ObservableState {
	private String name;

	private boolean ready;
	private int level;

	private LinkedList listeners = new LinkedList();
	public void addListener(FloatGapPanel freePanel) {
		// Removing first keeps a panel from being listed twice, so each fire refreshes it once.
		removeListener(freePanel);
		synchronized (listeners) {
			listeners.add(freePanel);
		}
	}
	public void removeListener(FloatGapPanel freePanel) {
		synchronized(listeners) {
			if (listeners.remove(freePanel)) {
			}
		}
	}

	public void fireChanged() {
		// refresh runs on the caller's thread while the listener list is locked.
		synchronized(listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext(); ) {
				FloatGapPanel lsn = (FloatGapPanel) i.next();
				lsn.refresh();
			}
		}
	}

	public ObservableState(String s) {
		this.name = s;
	}
	public String getName() {
		return name;
	}
	public boolean isReady() {
		return ready;
	}
	public void setReady(boolean b) {
		this.ready = b;
		fireChanged();
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int l) {
		this.level = l;
		fireChanged();
	}
}
