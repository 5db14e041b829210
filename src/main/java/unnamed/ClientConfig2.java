package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/** Client configuration info. */
public class ClientConfig2 extends TimeoutConfig{
	private HashSet serverKeys = new HashSet();
	private ArrayList servers = new ArrayList();
	private String clientId;
	private String password;
	
	/** Get unique client id. */
	public String getClientId() {
		return clientId;
	}
	public void setClientId(String clientName) {
		this.clientId = clientName;
	}
	
	/** Get password. */
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	
	/** Get a list of servers. */
	public ArrayList getServers() {
		return servers;
	}
	
	/** Add a server configuration. */
	public void addServer(ServerAddress server) {
		if(serverKeys.contains(server.getName())) {
			return;
		}
		serverKeys.add(server.getName());
		servers.add(server);
	}
}
