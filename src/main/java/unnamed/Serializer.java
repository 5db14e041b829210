/*
 * Turns objects into Java-serialized bytes and back, optionally through gzip, either as a
 * MultiByteArray or as a plain byte array. On reading, the compress flag must match the one used
 * for writing, because a gzip stream and a raw serialization stream are not interchangeable. The
 * MultiByteArray methods rethrow any failure unchecked, while the byte-array methods declare
 * IOException and ClassNotFoundException.
 */
package unnamed;

import allone.util.io.MultiByteArray;
import allone.util.io.MultiByteArrayInputStream;
import allone.util.io.MultiByteArrayOutputStream;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class Serializer {

	private static final int BUFFER_SIZE = 8192;

	/**
	 * Serializes an object, optionally gzip-compressed. Results up to
	 * BUFFER_SIZE bytes are copied into a new compact array.
	 */
	public static MultiByteArray serialize(Object object, boolean compress) {
		try {
			MultiByteArrayOutputStream bs = new MultiByteArrayOutputStream();

			ObjectOutputStream oos;
			if (compress) {
				oos = new ObjectOutputStream(new GZIPOutputStream(bs));
			} else {
				oos = new ObjectOutputStream(bs);
			}
			oos.writeObject(object);
			oos.flush();
			// Closing finishes the gzip stream and writes its trailer, so the buffer is complete
			// only after this line.
			oos.close();

			final MultiByteArray resp = bs.getBuffer();
			if (resp.size() > BUFFER_SIZE) {
				return resp;
			} else {
				// Small results are copied out of the stream's buffer into a new array sized one
				// above the data length.
				MultiByteArray ar = new MultiByteArray(resp.size() + 1);
				byte[] carr = new byte[resp.size()];
				resp.get(carr);
				ar.add(carr);
				return ar;
			}

		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public static Object deserialize(MultiByteArray bytes, boolean compress) {
		try {
			MultiByteArrayInputStream bs = new MultiByteArrayInputStream(bytes);

			ObjectInputStream oos;
			if (compress) {
				oos = new ObjectInputStream(new GZIPInputStream(bs));
			} else {
				oos = new ObjectInputStream(bs);
			}
			// Reads a single object; any bytes after it are left unread.
			Object val = oos.readObject();
			oos.close();
			return val;

		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public static byte[] serializeToBytes(Object object, boolean compress) throws IOException {
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		ObjectOutputStream oos;
		if (compress) {
			oos = new ObjectOutputStream(new GZIPOutputStream(
					new BufferedOutputStream(bs)));
		} else {
			oos = new ObjectOutputStream(
					new BufferedOutputStream(bs));
		}
		oos.writeObject(object);
		oos.flush();
		// Closing flushes the BufferedOutputStream and any gzip trailer into bs before toByteArray
		// reads it.
		oos.close();
		return bs.toByteArray();
	}

	public static Object deserializeFromBytes(byte[] bytes, boolean compress) throws IOException, ClassNotFoundException {
		ByteArrayInputStream bs = new ByteArrayInputStream(bytes);
		ObjectInputStream oos;
		if (compress) {
			oos = new ObjectInputStream(new GZIPInputStream(bs));	
		} else {
			oos = new ObjectInputStream(bs);	
		}		
		Object val = oos.readObject();
		oos.close();
		return val;
	}

	// rethrows any throwable unchanged, checked ones included
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
