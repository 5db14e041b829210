package unnamed;

import java.util.HashSet;

/**
 * One client that may log in to a multi-net server (ServerCore): its password and the addresses
 * it may come from.
 */
public class ClientEntry {
	private String name;
	private String password;
	private HashSet ips = new HashSet();

	public ClientEntry(String name, String password, String[] ips) {
		this.name = name;
		this.password = password;
		for (int i = 0; i < ips.length; i++) {
			this.ips.add(ips[i].trim());
		}
	}

	public String getName() {
		return name;
	}

	public String getPassword() {
		return password;
	}

	public boolean hasIp(String ip) {
		return ips.contains(ip);
	}
}
