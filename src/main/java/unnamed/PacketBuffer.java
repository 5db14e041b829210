package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Packet buffer for building and parsing packets
 */
public class PacketBuffer {
	/**
	 * Length of length field in the header
	 */
	public static final int HEADER_LENGTH = 10;

	private ByteArrayOutputStream output = null;
	private ByteArrayInputStream input = null;

	private PacketBuffer() {
		this.output = new ByteArrayOutputStream();
	}

	private PacketBuffer(byte[] data) {
		this.input = new ByteArrayInputStream(data);
	}

	// Statics

	/**
	 * Creates a new buffer for writing
	 */
	public static PacketBuffer newWriter() {
		return new PacketBuffer();
	}

	/**
	 * Creates a new buffer for reading
	 * 
	 * @param data -
	 *            source data
	 */
	public static PacketBuffer newReader(byte[] data) {
		return new PacketBuffer(data);
	}

	// Readers

	/**
	 * Reads the string from buffer
	 * 
	 * @param size -
	 *            length of the string to read
	 * @return - the result
	 */
	public String readString(int size) {
		byte[] buf = readBytes(size);
		return new String(buf).trim(); // remove spaces
	}

	/**
	 * Reads a double from buffer
	 * 
	 * @param size -
	 *            length of the double to read
	 * @return - the result
	 */
	public double readDouble(int size) {
		return Double.parseDouble(readString(size));
	}

	/**
	 * Reads an integer from buffer
	 * 
	 * @param size -
	 *            length of the integer to read
	 * @return - the result
	 */
	public int readInt(int size) {
		return Integer.parseInt(readString(size));
	}

	/**
	 * Reads a long integer from buffer
	 * 
	 * @param size -
	 *            length of the long integer to read
	 * @return - the result
	 */
	public long readLong(int size) {
		return Long.parseLong(readString(size));
	}

	/**
	 * Reads the byte array from buffer
	 * 
	 * @param size -
	 *            size of data to read
	 * @return - data read
	 */
	public byte[] readBytes(int size) {
		int rsize;

		try {
			byte[] buf = new byte[size];
			rsize = input.read(buf);

			// Irregular size
			if (rsize != size) {
				throw new Exception("Read from buffer failed!Return size is " + rsize);
			}

			return buf;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	// Writers

	/**
	 * Writes a string to buffer
	 * 
	 * @param str -
	 *            String to write
	 * @param size -
	 *            Length of field
	 * @throws IOException -
	 *             Format Exception
	 */
	public void writeString(String str, final int size) throws IOException {
		byte[] buf = FieldFormat.padString(str, size);
		output.write(buf);
	}

	/**
	 * Writes a double to buffer
	 * 
	 * @param d -
	 *            double to write
	 * @param size -
	 *            Length of field
	 * @throws IOException -
	 *             Format Exception
	 */
	public void writeDouble(double d, final int size) throws IOException {
		byte[] buf = FieldFormat.formatDouble(d, size);
		output.write(buf);
	}

	/**
	 * Writes a integer to buffer
	 * 
	 * @param i -
	 *            integer to write
	 * @param size -
	 *            Length of field
	 * @throws IOException -
	 *             Format Exception
	 */
	public void writeInt(int i, final int size) throws IOException {
		byte[] buf = FieldFormat.formatInt(i, size);
		output.write(buf);
	}

	/**
	 * Writes a long integer to buffer
	 * 
	 * @param l -
	 *            long integer to write
	 * @param size -
	 *            Length of field
	 * @throws IOException -
	 *             Format Exception
	 */
	public void writeLong(long l, final int size) throws IOException {
		byte[] buf = FieldFormat.formatLong(l, size);
		output.write(buf);
	}

	/**
	 * Writes a byte array to buffer
	 * 
	 * @param bs -
	 *            byte array
	 * @throws IOException -
	 *             Format Exception
	 */
	public void writeBytes(byte[] bs) throws IOException {
		output.write(bs);
	}

	/**
	 * Gets byte array from buffer
	 * 
	 * @return - byts data in the buffer
	 */
	public byte[] toByteArray() {
		return output.toByteArray();
	}

	/**
	 * Creates packet by putting the size to buffer
	 * 
	 * @return - Packet created
	 */
	public byte[] toFramedBytes() {
		byte[] buf = new byte[HEADER_LENGTH + output.size()];
		// The std header including packet length
		byte[] header = FieldFormat.formatInt(buf.length, HEADER_LENGTH);
		System.arraycopy(header, 0, buf, 0, HEADER_LENGTH);

		// Puts the body
		byte[] c = this.toByteArray();
		System.arraycopy(c, 0, buf, HEADER_LENGTH, c.length);

		return buf;
	}

	public static void runDemo(String args[]) throws IOException {
		PacketBuffer pb = new PacketBuffer();
		pb.writeInt(1, 10);
		pb.writeDouble(1.23456, 10);
		pb.writeString("Hellow", 10);
		byte buf[] = pb.toFramedBytes();

		System.out.println(buf.length);
		System.out.println(new String(buf, 0, 10));
		System.out.println(new String(buf, 10, 10));
		System.out.println(new String(buf, 20, 10));
		System.out.println(new String(buf, 30, 10));
	}

	/**
	 * Rethrows any throwable, checked or not, without wrapping it
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
