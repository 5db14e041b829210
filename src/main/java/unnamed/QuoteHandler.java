/*
 * Abstract base that owns at most one MarketClient session, registers itself with it as both
 * command and data subscriber, and forwards outgoing pushes and requests to it. Subclasses supply
 * onPush to receive events and resolve to answer them. Until connect has run, the forwarding
 * methods do nothing or return -1 or null, and getSessionState needs connect to have run first.
 */
package unnamed;

public abstract class QuoteHandler implements PropertyResolver, EventSink {

	private MarketClient session = null;
	private Switchable listener = null;

	/**
	 * Any earlier session is stopped before being replaced, so only the newest one stays live; the
	 * stored listener is added to the new session, which lets setListener be called before or
	 * after connect.
	 */
	public void connect(String address, int cmdType, int dataType, String username, String password) {
		if (session != null)
			session.stop();
		session = new MarketClient(username, password);
		session.addHandler(this.listener);
		session.subscribeCmd(address, cmdType, this);
		session.subscribeData(address, dataType, this);
	}

	/**
	 * Also adds the listener to a session that already exists, so it reaches both the current and
	 * any later session.
	 */
	public void setListener(Switchable listener) {
		this.listener = listener;
		if (session != null)
			session.addHandler(listener);
	}

	/**
	 * The session is stopped but kept, so getSession still returns it and later calls still go to
	 * it until connect replaces it.
	 */
	public void disconnect() {
		if (session != null)
			session.stop();
	}

	/**
	 * Returns -1 when connect has not been called yet.
	 */
	public long queryDelay(long attemp) {
		if (session != null)
			return session.queryLong(attemp);
		return -1l;
	}

	@Override
	public abstract void onPush(String eventPath, String marketCodeStr, String markType, Object value);

	@Override
	public abstract Object resolve(String eventPath, String marketCodeStr, String markType, Object value);

	public void dispatchPush(String[] clients, String eventPath, String eventData, Object value) {
		if (session != null)
			session.sendData(clients, eventPath, eventData, value);
	}

	/**
	 * Returns null without sending anything when there is no session.
	 */
	public Object dispatchRequest(String eventPath, String eventRequest, String keyString, Object obj) {
		if (session != null)
			return session.sendCommand(eventPath, eventRequest, keyString, obj);
		return null;
	}

	public MarketClient getSession() {
		return session;
	}

	public SamplerController getSessionState() {
		return session.getDispatcher();
	}
}
