package allone.gateway.comm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The envelope every gateway message travels in: the message Java-serialized to bytes.
 */
public class ComTransfersNode implements Serializable {
	private static final long serialVersionUID = 1L;
	/** The classes a gateway message is made of: this package's messages and their arrays, in an Object[]; java.lang values. */
	private static final ObjectInputFilter MESSAGE_CLASSES = ObjectInputFilter.Config.createFilter(
			"allone.gateway.comm.**;java.lang.*;!*");
	private Object obj;

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}

	public static byte[] ObjectToBytes(Object o) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(bos);
		oos.writeObject(o);
		oos.close();
		return bos.toByteArray();
	}

	public static Object BytesToObject(byte[] bytes) throws IOException, ClassNotFoundException {
		ObjectInputStream ois = openStream(new ByteArrayInputStream(bytes));
		return ois.readObject();
	}

	/**
	 * An object stream that refuses every class outside MESSAGE_CLASSES; arrays of primitives pass.
	 */
	public static ObjectInputStream openStream(InputStream in) throws IOException {
		ObjectInputStream ois = new ObjectInputStream(in);
		ois.setObjectInputFilter(MESSAGE_CLASSES);
		return ois;
	}
}
