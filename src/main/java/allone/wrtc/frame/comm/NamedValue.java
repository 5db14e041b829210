/*
 * A string key-value pair whose identity is its key, compared without regard to case. toString
 * shows the value, which starts as an empty string.
 */
package allone.wrtc.frame.comm;

public class NamedValue {
	private String value = "";
	private String key;

	@Override
	public String toString() {
		return value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String avalue) {
		this.value = avalue;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String akey) {
		this.key = akey;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof NamedValue)) {
			return false;
		}
		// 通过key比较
		String otherKey = ((NamedValue) obj).key;
		// Two null keys are equal, and "ABC" equals "abc".
		if (otherKey == null ? this.key == null : otherKey.equalsIgnoreCase(this.key)) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		if (key == null) {
			return 0;
		}
		int h = 0;
		for (int i = 0; i < key.length(); i++) {
			// Each char is folded through upper then lower case, the same folding that
			// equalsIgnoreCase applies, so keys that are equal ignoring case get the same hash.
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(key.charAt(i)));
		}
		return h;
	}

}
