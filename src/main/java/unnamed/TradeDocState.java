package unnamed;

/**
 * Load states of the trade data of the session, as DataInitializer sets them: 0 loading, 1
 * loaded, -1 failed. The docs and the user data start not loaded; the account details start
 * with nothing to load.
 */
public class TradeDocState {

	private static final TradeDocState INSTANCE = new TradeDocState();

	private volatile int docLoadState = -1;

	private volatile int userLoadState = -1;

	private volatile int accountLoadState = 1;

	public static TradeDocState getInstance() {
		return INSTANCE;
	}

	public void setDocLoadState(int state) {
		docLoadState = state;
	}

	public void setUserLoadState(int state) {
		userLoadState = state;
	}

	public void setAccountLoadState(int state) {
		accountLoadState = state;
	}

	/**
	 * True once the docs, the user data and the account details are all loaded.
	 */
	public static boolean isReady() {
		return INSTANCE.docLoadState == 1 && INSTANCE.userLoadState == 1 && INSTANCE.accountLoadState == 1;
	}
}
