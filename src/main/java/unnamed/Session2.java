/*
 * Session bound to a ConnectionManager3. The connected server's name is its container key and host
 * name, getID returns the client id, and order holds the server time used for sorting. Received
 * data goes to dispatchIncoming with the key, and closing removes it by key.
 */
package unnamed;

public class Session2 extends AbstractSession{
	private ConnectionManager3 owner;
	private String key;
	private String name;
	private long order;

	public Session2(ConnectionManager3 owner, ClientConfig2 clientConfig, ConnectedSession connection) {
		super(connection, clientConfig);
		this.owner = owner;
		this.key = connection.getServerName();
		this.name = clientConfig.getClientId();
		this.order = connection.getServerTime();
	}

	@Override
	protected void handleData(Object pkg) {
		owner.dispatchIncoming(key, pkg);
	}

	public String getKey() {
		return key;
	}

	@Override
	protected void onClose() {
		owner.removeSession(getKey());
	}

	public long getOrder() {
		return order;
	}

	@Override
	protected String getID() {
		return name;
	}

	@Override
	protected String getHostName() {
		return key;
	}
}
