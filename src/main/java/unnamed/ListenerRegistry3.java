package unnamed;

/**
 * When an object implements an observer interface, it needs to get registered to account to be notified.
 */
public class ListenerRegistry3 {
	/**
	 * Holds one listener of each kind in static fields. A setter replaces the previous listener.
	 * Getters return null until set. Handlers fetch the listener on every notification.
	 */
	private static StatusListener statusListener = null;
	private static MarketDataListener tradeListener = null;
	private static MarginListener marginListener = null;

	public ListenerRegistry3() {
		super();
	}

	public static StatusListener getStatusListener() {
		return statusListener;
	}

	public static void setStatusListener(StatusListener statusListener) {
		ListenerRegistry3.statusListener = statusListener;
	}

	public static MarketDataListener getTradeListener() {
		return tradeListener;
	}

	public static void setTradeListener(MarketDataListener tradeListener) {
		ListenerRegistry3.tradeListener = tradeListener;
	}

	public static MarginListener getMarginListener() {
		return marginListener;
	}

	public static void setMarginListener(MarginListener marginListener) {
		ListenerRegistry3.marginListener = marginListener;
	}

	/**
	 * Registers the listener in the slot of its kind.
	 */
	public static void addListener(StatusListener listener) {
		setStatusListener(listener);
	}

	public static void addListener(MarketDataListener listener) {
		setTradeListener(listener);
	}

	public static void addListener(MarginListener listener) {
		setMarginListener(listener);
	}

	/**
	 * The load states of the trade data, set by DataInitializer.
	 */
	public static TradeDocState getLoadMonitor() {
		return TradeDocState.getInstance();
	}
}
