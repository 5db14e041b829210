/*
 * Creates one ServerConnection per configured server and keeps those that started. stopAll stops
 * every kept connection and then forgets them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** 
 * Server connector,maintaining all server connection. 
 */
public class ServerConnector {
	private ArrayList connections = new ArrayList();
	private ConnectionManager2 manager;
	
	public ServerConnector(ConnectionManager2 manager) {
		this.manager = manager;
	}
	
	/** Start connection for all servers. */
	public boolean startAll() {
		Iterator it = manager.getClientConfig().getServers().iterator();
		while(it.hasNext()) {
			ServerConnection conn = new ServerConnection(manager, (ServerAddress) it.next());
			if(conn.start()) {
				connections.add(conn);
			}
		}
		// Reports success even when no connection started, e.g. when the server list is empty.
		return true;
	}
	
	/** Terminate all servers connection. */
	public void stopAll() {
		Iterator it = connections.iterator();
		while(it.hasNext()) {
			((ServerConnection) it.next()).stop();
		}
		connections.clear();
	}
}
