package unnamed;

import allone.util.net.multi.exception.NoSessionException;

/**
 * A client of the multi-server network whose config file names one client and its servers. Data
 * the servers push is handed to the store's set, and requests they send are answered by the
 * store's get; both are keyed by the client's name.
 */
public class ServerFacade implements MessageHandler {

	private SessionService service = new SessionService();
	private AttributeStore store;
	private String clientName;

	/**
	 * False when the config file cannot be read or the sessions cannot start.
	 */
	public boolean startFromFile(String configFile, AttributeStore store) {
		this.store = store;
		ClientConfig2 config = ClientConfigParser.parseClientConfig(configFile);
		if (config == null)
			return false;
		this.clientName = config.getClientId();
		return service.connect(config, this);
	}

	public void stop() {
		service.disconnect();
	}

	public String[] getClientNames() {
		return new String[] {clientName};
	}

	/**
	 * Sends a request over the client's best session and waits up to timeout ms for the answer
	 * (null when none came).
	 */
	public Object sendRequest(String clientName, Object request, long timeout) throws NoSessionException {
		return service.getFromSession(request, timeout);
	}

	/**
	 * Pushes data under key to every server; dataNo orders the data of one key.
	 */
	public void sendData(String key, long dataNo, Object data) {
		service.putToSession(key, dataNo, data);
	}

	@Override
	public void accept(Object obj) {
		store.set(clientName, obj);
	}

	@Override
	public Object transform(Object obj) {
		return store.get(clientName, obj);
	}
}
