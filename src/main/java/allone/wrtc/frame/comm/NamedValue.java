package allone.wrtc.frame.comm;

public class NamedValue {
	private String value = "";
	private String key;

	@Override
	public String toString() {
		// Returns the empty string until a value is set.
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
		if (((NamedValue) obj).key.equalsIgnoreCase(this.key)) {
			return true;
		}
		return false;
	}

}
