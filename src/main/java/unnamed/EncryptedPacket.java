package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Packet that wraps an encrypted sub packet
 * <p>
 * Body format:
 * <ol>
 * <li>Length of ID(4);</li>
 * <li>ID;</li>
 * <li>Length of body of sub packet(6);</li>
 * <li>Body of sub packet</li>
 * </ol>
 * </p>
 */
public class EncryptedPacket extends Packet2 {
	/**
	 * Encrypted data
	 */
	private byte[] encryptedData = null;

	private String innerId = nextId();

	private byte[] plainBody;

	/**
	 * Encrypts a packet to encrypt packet
	 * 
	 * @param p -
	 *            source packet
	 * @param key -
	 *            key of encryption
	 * @throws IOException -
	 *             Encode exception
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeyException
	 * @throws NoSuchPaddingException
	 */
	public static EncryptedPacket encrypt(Packet2 p, Key key) throws IOException, InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		EncryptedPacket ep = new EncryptedPacket();

		// Keeps the plain target data
		ep.plainBody = p.serialize();

		PacketBuffer buf = PacketBuffer.newWriter();
		// Writes id
		buf.writeInt(ep.innerId.length(), 4);
		buf.writeBytes(ep.innerId.getBytes());
		// Writes body
		buf.writeInt(ep.plainBody.length, 6);
		buf.writeBytes(ep.plainBody);

		ep.encryptedData = CryptoHelper.aesEncrypt(buf.toByteArray(), key);

		return ep;
	}

	/**
	 * Decrypts a packet to plain packet
	 * 
	 * @param cookie -
	 *            encrypted data
	 * @param key -
	 *            key of encryption
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeyException
	 * @throws NoSuchPaddingException
	 */
	public static EncryptedPacket decrypt(byte[] cookie, Key key) throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		EncryptedPacket ep = new EncryptedPacket();

		// Prepares buffer
		ep.encryptedData = cookie;
		// Decrypts to plain packet
		PacketBuffer buf = PacketBuffer.newReader(CryptoHelper.aesDecrypt(ep.encryptedData, key));
		ep.innerId = buf.readString(buf.readInt(4)); // ID
		ep.plainBody = buf.readBytes(buf.readInt(6)); // Body of sub packet

		return ep;
	}

	/**
	 * Instances are created by encrypt and decrypt only.
	 */
	private EncryptedPacket() {
		// Nothing
	}

	/**
	 * Generates a new ID
	 * 
	 * @return - the next value of a counter as upper case hex string
	 */
	private static String nextId() {
		synchronized (idLock) {
			idCounter++;
			return Long.toHexString(idCounter).toUpperCase();
		}
	}

	private static long idCounter = System.currentTimeMillis() * 10000;

	private static Object idLock = new Object();

	@Override
	public byte[] serialize() throws IOException {
		PacketBuffer buf = PacketBuffer.newWriter();
		// Data Type C
		buf.writeInt(Constants.FLAG_C, 2);
		// Writes encrypted data
		buf.writeBytes(encryptedData);

		return buf.toFramedBytes();
	}

	/**
	 * Unsupport, do not use
	 */
	@Override
	public void parse(byte[] data) {
		try {
			throw new Exception("Wrong method!");
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Returns the ID from target data
	 */
	public String getInnerId() {
		return innerId;
	}

	/**
	 * Returns the body of sub packet
	 */
	public byte[] getBody() {
		return plainBody;
	}

	/**
	 * Rethrows any throwable, checked or not, without wrapping it
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
