/*
 * Turns an object into bytes with Java serialization, optionally gzips them and optionally
 * AES-encrypts them, and keeps the result in a serializable holder. decrypt undoes the same steps
 * in reverse order: decrypt, then unzip, then deserialize. The two flags are fixed at construction
 * and travel with the holder, so decrypt applies only the steps that encrypt applied. The same
 * AESSecretKey must be passed in both directions.
 */
package allone.crypto.AES;

public class AESAlloneSealedObject implements java.io.Serializable {

	private static final long serialVersionUID = -7880004698703763079L;

	/**
	 * Stored with the holder so that decrypt knows whether to gunzip after decrypting.
	 */
	private boolean needGZip = false;

	/**
	 * Stored with the holder; when false the buffer is kept unencrypted and the key passed to
	 * decrypt is not used.
	 */
	private boolean needEncrypt = true;

	/**
	 * Holds AES ciphertext when needEncrypt is set, otherwise the serialized (and possibly
	 * gzipped) bytes as they are.
	 */
	private byte[] encryptedDataBuffer;

	private String testInfor;

	public AESAlloneSealedObject(Object object, AESSecretKey secretKey, boolean needEncrypt, boolean needGZip) throws java.io.IOException, java.security.InvalidKeyException,
			java.security.NoSuchAlgorithmException, javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException, javax.crypto.NoSuchPaddingException {
		encryptedDataBuffer = new byte[0];
		testInfor = "morgan";
		this.needEncrypt = needEncrypt;
		this.needGZip = needGZip;
		// Must run after both flags are assigned, because encrypt reads them to choose its steps.
		encrypt(object, secretKey);
	}

	public AESAlloneSealedObject(Object object, AESSecretKey secretKey, boolean needGZip) throws java.io.IOException, java.security.InvalidKeyException,
			java.security.NoSuchAlgorithmException, javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException, javax.crypto.NoSuchPaddingException {
		this(object, secretKey, true, needGZip);
	}

	private void encrypt(Object object, AESSecretKey secretKey) throws java.io.IOException, java.security.InvalidKeyException,
			java.security.NoSuchAlgorithmException, javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException, javax.crypto.NoSuchPaddingException {
		java.io.ByteArrayOutputStream byteOut = new java.io.ByteArrayOutputStream();
		java.io.ObjectOutputStream objectOut = new java.io.ObjectOutputStream(new java.io.BufferedOutputStream(byteOut));
		objectOut.writeObject(object);
		// The flush moves the BufferedOutputStream's contents into byteOut; without it toByteArray
		// could return incomplete data.
		objectOut.flush();

		byte[] buffer = byteOut.toByteArray();
		// Compression runs before encryption, which is why decrypt must decrypt first and unzip
		// second.
		if (needGZip) {
			buffer = zip(buffer);
		}

		if (this.needEncrypt) {
			encryptedDataBuffer = AESEcbCipherUtil.encrypt(buffer, secretKey.getKey());
		} else {
			encryptedDataBuffer = buffer;
		}
	}

	public Object decrypt(AESSecretKey secretKey) throws java.io.IOException, ClassNotFoundException, java.security.InvalidKeyException,
			java.security.NoSuchAlgorithmException, javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException, javax.crypto.NoSuchPaddingException {
		byte[] buff = this.encryptedDataBuffer;
		// Reverse of encrypt: the cipher layer was applied last, so it is removed first.
		if (this.needEncrypt)
			buff = AESEcbCipherUtil.decrypt(encryptedDataBuffer, secretKey.getKey());

		if (needGZip) {
			buff = unzip(buff);
		}

		java.io.ByteArrayInputStream byteIn = new java.io.ByteArrayInputStream(buff);
		java.io.ObjectInputStream objectIn = new java.io.ObjectInputStream(new java.io.BufferedInputStream(byteIn));
		return objectIn.readObject();
	}

	private byte[] zip(byte[] buffer) throws java.io.IOException {
		java.io.ByteArrayOutputStream byteOut = new java.io.ByteArrayOutputStream();
		java.util.zip.GZIPOutputStream gzipOut = new java.util.zip.GZIPOutputStream(byteOut);
		gzipOut.write(buffer);
		gzipOut.flush();
		// close finishes the gzip stream and writes its trailer into byteOut, so toByteArray must
		// come after it.
		gzipOut.close();

		return byteOut.toByteArray();
	}

	private byte[] unzip(byte[] buffer) throws java.io.IOException {
		java.io.ByteArrayInputStream byteIn = new java.io.ByteArrayInputStream(buffer);
		java.util.zip.GZIPInputStream gzipIn = new java.util.zip.GZIPInputStream(byteIn);
		java.io.ByteArrayOutputStream byteOut = new java.io.ByteArrayOutputStream();
		byte[] temp = new byte[1024];
		int count = 0;
		// read returns -1 at the end of the stream, which ends the loop; each pass copies at most
		// 1024 bytes.
		while ((count = gzipIn.read(temp)) > 0) {
			byteOut.write(temp, 0, count);
			byteOut.flush();
		}
		gzipIn.close();
		return byteOut.toByteArray();
	}

	/**
	 * @return the needGZip
	 */
	public boolean isNeedGZip() {
		return needGZip;
	}

	public int getBufSize() {
		// Size of the stored bytes. With encryption on this is the padded ciphertext length: for
		// example, 100 serialized bytes become 112.
		return encryptedDataBuffer.length;
	}

	/**
	 * @return the needEncrypt
	 */
	public boolean isNeedEncrypt() {
		return needEncrypt;
	}

}
