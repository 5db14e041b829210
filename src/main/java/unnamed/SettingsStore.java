/*
 * Settings held in memory across five maps: comma-separated lists and code lists per group, texts,
 * flags that default to enabled, and flags that default to off. List and code lookups fall back to
 * the DEFAULT group when a group has no entry.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SettingsStore {

	private Map listValues = new HashMap();

	private Map codeValues = new HashMap();

	private Map texts = new HashMap();

	private Map flags = new HashMap();

	private Map optionalFlags = new HashMap();

	public boolean containsListItem(String group, String value) {
		String raw = lookupList(group);
		// The raw string is split on commas without trimming, so for a stored list of a, b the
		// value b does not match because of the space.
		String[] array = raw.split(",");
		Set set = new HashSet();
		set.addAll(Arrays.asList(array));
		return set.contains(value);
	}

	private String lookupList(String group) {
		if (listValues.containsKey(group)) {
			return (String) listValues.get(group);
		} else {
			return (String) listValues.get("DEFAULT");
		}
	}

	public void setList(String group, String value) {
		listValues.put(group, value);
	}

	public boolean containsCode(String group, int code) {
		String raw = lookupCodes(group);
		String[] array = raw.split(",");
		Set set = new HashSet();
		set.addAll(Arrays.asList(array));
		// Codes are matched as decimal strings, so a stored 07 does not match code 7.
		return set.contains(String.valueOf(code));
	}

	private String lookupCodes(String group) {
		if (codeValues.containsKey(group)) {
			return (String) codeValues.get(group);
		} else {
			return (String) codeValues.get("DEFAULT");
		}
	}

	public void setCodes(String group, String value) {
		codeValues.put(group, value);
	}

	public String getText(String name) {
		if (texts.containsKey(name)) {
			return (String) texts.get(name);
		} else {
			return null;
		}
	}

	public void setText(String name, String value) {
		texts.put(name, value);
	}

	public boolean isEnabled(String name) {
		if (flags.containsKey(name)) {
			// Unlike isFlagged, an unknown name counts as enabled.
			return (Boolean) flags.get(name);
		} else {
			return true;
		}
	}

	public void setEnabled(String name, boolean value) {
		flags.put(name, Boolean.valueOf(value));

	}

	public boolean isFlagged(String name) {
		if (optionalFlags.containsKey(name)) {
			return (Boolean) optionalFlags.get(name);
		} else {
			return false;
		}
	}

	public void setFlagged(String name, boolean value) {
		optionalFlags.put(name, Boolean
				.valueOf(value));

	}


}
