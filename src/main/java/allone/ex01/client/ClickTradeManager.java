/*
 * Process-wide singleton that caches one ClickTradeItem per instrument and tells registered
 * listeners when an item's click-trade flag or trade units change. Callers only get clones of
 * cached items. To change one, they edit a clone and pass it to updateInstrument with a bit mask
 * naming the fields to apply. Items are created lazily on first lookup, and only for instruments
 * InstrumentRegistry can find. The listener list and the instrument map are each guarded by
 * synchronizing on the collection itself.
 */
package allone.ex01.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class ClickTradeManager {

	private List listeners;
	private HashMap instruments;

	private static ClickTradeManager instance;
	/**
	 * Guards lazy creation in getInstance, so the private constructor runs at most once.
	 */
	private static Object lock = new Object();

	public static ClickTradeManager getInstance() {
		synchronized (lock) {
			if (null == instance) {
				instance = new ClickTradeManager();
			}
		}
		return instance;
	}

	private ClickTradeManager() {
		initFields();
	}

	private void initFields() {
		listeners = new ArrayList();
		instruments = new HashMap();
	}

	public void addListener(ClickTradeListener listener) {
		synchronized (listeners) {
			// Null and already-registered listeners are ignored, so each listener appears in the
			// list at most once.
			if ((null == listener) || (listeners.contains(listener))) {
				return;
			}
			listeners.add(listener);
		}
	}

	public void removeListener(ClickTradeListener listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	/**
	 * Returns a copy, so editing it has no effect until it is passed to updateInstrument.
	 * Instruments unknown to InstrumentRegistry get null and are not cached. Any exception also
	 * yields null.
	 */
	public ClickTradeItem getInstrument(String instrument) {
		try {
			synchronized (instruments) {
				if (instruments.containsKey(instrument)) {
					return (ClickTradeItem) ((ClickTradeItem) instruments.get(instrument)).clone();
				}
				if (null == InstrumentRegistry.getInstance().findInstrument(instrument)) {
					return null;
				}
				ClickTradeItem item = new ClickTradeItem(instrument);
				instruments.put(instrument, item);
				return (ClickTradeItem) item.clone();
			}
		} catch (Exception e) {
		}

		return null;
	}

	public String[] getInstrumentNames() {
		synchronized (instruments) {
			return (String[]) instruments.keySet().toArray(new String[0]);
		}
	}

	public ClickTradeItem[] getInstrumentItems() {
		synchronized (instruments) {
			// Each element is cloned while the lock is held, so callers cannot alter cached items
			// through the returned array.
			ClickTradeItem[] items = (ClickTradeItem[]) instruments.values().toArray(new ClickTradeItem[0]);
			for (int i = 0; i < items.length; i++) {
				items[i] = (ClickTradeItem) items[i].clone();
			}
			return items;
		}
	}

	public void updateInstrument(ClickTradeItem item, int mask) {
		// oldItem is a clone from the cache. The edits below are applied to it, and it then
		// replaces the cached entry.
		ClickTradeItem oldItem = getInstrument(item.getInstrument());
		if (null == oldItem) {
			return;
		}

		// Starts at 0. If neither masked field differs, listeners are still called, with
		// changeState 0.
		int changedState = 0;
		if (((mask & ClickTradeListener.STATE_CLICK_TRADE) != 0)
				&& (oldItem.getClickTrade() != item.getClickTrade())) {
			changedState |= ClickTradeListener.STATE_CLICK_TRADE;
			oldItem.setClickTrade(item.getClickTrade());
		}
		if (((mask & ClickTradeListener.STATE_TRADE_UNITS) != 0)
				&& (Math.abs(item.getTradeUnits() - oldItem.getTradeUnits()) > 0.0001)) {
			changedState |= ClickTradeListener.STATE_TRADE_UNITS;
			oldItem.setTradeUnits(item.getTradeUnits());
		}
		synchronized (instruments) {
			// Stores the edited copy under the instrument name, replacing the cached entry.
			instruments.put(item.getInstrument(), oldItem);
		}
		// listeners receive the fields that actually changed
		notifyListeners(oldItem, changedState);
	}

	/**
	 * The listener array is copied under the lock and the callbacks run outside it, so a callback
	 * can add or remove listeners without affecting this loop.
	 */
	private void notifyListeners(ClickTradeItem item, int changeState) {
		ClickTradeListener[] ls = null;
		synchronized (listeners) {
			ls = (ClickTradeListener[]) listeners.toArray(new ClickTradeListener[0]);
		}
		for (int i = 0; i < ls.length; i++) {
			ls[i].clickTradeStateChanged(item, changeState);
		}
	}
}
