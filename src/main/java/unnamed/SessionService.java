package unnamed;

import allone.util.net.multi.exception.NoSessionException;
import allone.util.net.multi.monitor.struct.Monitor_Data;

/** Session Service,session manager. */
public class SessionService {
	
	private ConnectionManager2 connectionManager = new ConnectionManager2();

	/** Initialize from configuration file. */
	public boolean connectFromFile(String configFilePath, MessageHandler messageHandler) {
		ClientConfig2 clientConfig = ClientConfigParser.parseClientConfig(configFilePath);
		return connectionManager.connect(clientConfig, messageHandler);
	}

	/** Initialize from the configuration. */
	public boolean connect(ClientConfig2 clientConfig,MessageHandler messageHandler) {
		return connectionManager.connect(clientConfig, messageHandler);
	}

	/** Terminate all. */
	public void disconnect() {
		connectionManager.disconnect();
	}

	/** Is there at least one session established? */
	public boolean isConnected() {
		return connectionManager.getSessionContainer().hasAvailableSession();
	}

	/** 
	 * Request an object. 
	 * @param object the request object.
	 * @param requestTimeout the time of request til fail.
	 * @exception NoSessionException
	 */
	public Object getFromSession(Object object,long requestTimeout) throws NoSessionException {
		return connectionManager.getSessionContainer().request(object, requestTimeout);
	}
	
	/** Put to all servers. */
	public void putToSession(String clientId,long clientTime,Object object) {
		connectionManager.getSessionContainer().broadcast(clientId, clientTime, object);
	}
	
	/** Get monitor information. */
	public Monitor_Data getMonitorData() {
		Monitor_Data info = new Monitor_Data();
		info.setSessionContainerInfo(connectionManager.getSessionContainer().getMonitorInfo());
		return info;
	}
}
