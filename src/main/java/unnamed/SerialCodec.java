package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.security.Key;

import javax.crypto.Cipher;

/**
 * Framing of the multi-server sessions: each object goes Java-serialized and encrypted with the
 * session key, after its length written as 8 decimal digits.
 */
public class SerialCodec {

	/**
	 * n as decimal digits, zero-padded to len bytes: (42, 8) gives "00000042".
	 */
	public static byte[] padInt(int n, int len) {
		StringBuilder sb = new StringBuilder(String.valueOf(n));
		while (sb.length() < len)
			sb.insert(0, '0');
		return sb.toString().getBytes();
	}

	public static byte[] readBytes(InputStream input, int n) throws IOException {
		byte[] buf = new byte[n];
		int off = 0;
		while (off < n) {
			int r = input.read(buf, off, n - off);
			if (r < 0)
				throw new IOException("connection closed");
			off += r;
		}
		return buf;
	}

	/**
	 * Writes one object; returns the bytes written. A failure is thrown unchecked.
	 */
	public static int writeObject(OutputStream output, Key key, Object object) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(object);
			oos.close();
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byte[] body = cipher.doFinal(bos.toByteArray());
			output.write(padInt(body.length, 8));
			output.write(body);
			output.flush();
			return body.length + 8;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Reads one object written by writeObject. A failure is thrown unchecked.
	 */
	public static DecodedObject readObject(InputStream input, Key key) {
		try {
			int size = Integer.parseInt(new String(readBytes(input, 8)).trim());
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] plain = cipher.doFinal(readBytes(input, size));
			ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(plain));
			return new DecodedObject(ois.readObject(), size + 8);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
