package unnamed;

import java.util.ArrayList;

/**
 * A group of servers of the login server list. The prefix is the account prefix the group serves;
 * the default flag marks the demo groups.
 */
public class ServerGroup {

	private boolean isDefault;

	private String prefix;

	private ArrayList entries = new ArrayList();

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public ArrayList getEntries() {
		return entries;
	}

	public void addEntry(ServerEntry entry) {
		entries.add(entry);
	}
}
