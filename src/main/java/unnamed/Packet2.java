package unnamed;

import java.io.IOException;

/**
 * Base class for packet for transfer
 * 
 */
public abstract class Packet2 {
	// Id of the packet
	private String id = null;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean hasId() {
		if (this.id != null && this.id.length() > 0) {
			return true;
		}

		return false;
	}

	/**
	 * Formats the object to byte array
	 * 
	 * @return - target data
	 * @throws IOException -
	 *             data format exception
	 */
	public abstract byte[] serialize() throws IOException;

	/**
	 * Un-formats the byte array to object
	 * 
	 * @param data -
	 *            source data
	 */
	public abstract void parse(byte[] data);
}
