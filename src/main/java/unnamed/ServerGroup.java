package unnamed;

import java.util.ArrayList;

/**
 * A group of servers of the login server list. The prefix is the account prefix the group serves;
 * a default group serves the accounts no prefix matches.
 */
public class ServerGroup {

	private boolean isDefault;

	private String prefix;

	private ArrayList entries = new ArrayList();

	public boolean isDefault() {
		return isDefault;
	}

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
