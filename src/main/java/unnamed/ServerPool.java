/*
 * Single shared list of gateway servers, handed out one at a time in rotation; clear and shuffle
 * leave the rotation index unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public class ServerPool {

	private final static ServerPool instance = new ServerPool();
	
	private ArrayList servers = new ArrayList();
	
	private int index = 0;

	public static ServerPool getInstance() {
		return instance;
	}
	public ServerAddress nextServer() {
		if (servers.size() == 0) {
			return null;
		}
		// The index is incremented before use, so with three servers the first calls return
		// entries 1, 2, 0 and then 1 again; an empty list returns null.
		index ++;
		return (ServerAddress) servers.get(index % servers.size());
	}
	
	public void addServer(String host, int port) {
		ServerAddress addr = new ServerAddress();
		addr.setHost(host);
		addr.setPort(port);
		servers.add(addr);
	}
	public void clear() {
		servers.clear();
	}
	public void shuffle() {
		Collections.shuffle(servers);
	}
}
