package unnamed;

/**
 * An object SerialCodec read from a stream, with the number of bytes it took on the wire.
 */
public class DecodedObject {
	private Object value;
	private int code;

	public DecodedObject(Object value, int code) {
		this.value = value;
		this.code = code;
	}

	public Object getValue() {
		return value;
	}

	/**
	 * The bytes read: the 8-digit length and the encrypted body.
	 */
	public int getCode() {
		return code;
	}
}
