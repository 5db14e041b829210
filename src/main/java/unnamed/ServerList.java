/*
 * A plain holder of three lists that start empty and are replaced whole by the setters. The
 * getters return the held lists themselves, so a caller that changes one changes this list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The login server list: the secure (live) groups, the plain (demo) groups and the proxies.
 */
public class ServerList {

	private ArrayList<ServerGroup> plainGroups = new ArrayList<ServerGroup>();

	private ArrayList<ServerGroup> secureGroups = new ArrayList<ServerGroup>();

	/**
	 * Holds ServerInfo objects, unlike the two group lists.
	 */
	private ArrayList<ServerInfo> extraGroups = new ArrayList<ServerInfo>();

	public ArrayList<ServerGroup> getPlainGroups() {
		return plainGroups;
	}

	public void setPlainGroups(ArrayList<ServerGroup> plainGroups) {
		this.plainGroups = plainGroups;
	}

	public ArrayList<ServerGroup> getSecureGroups() {
		return secureGroups;
	}

	public void setSecureGroups(ArrayList<ServerGroup> secureGroups) {
		this.secureGroups = secureGroups;
	}

	public ArrayList<ServerInfo> getExtraGroups() {
		return extraGroups;
	}

	public void setExtraGroups(ArrayList<ServerInfo> extraGroups) {
		this.extraGroups = extraGroups;
	}
}
