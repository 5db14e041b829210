/*
 * Serializes an object, cuts the bytes into chunks of at most STEP bytes and RSA-encrypts each
 * chunk on its own with the public key, keeping the ciphertexts in a list. decrypt uses the
 * private key to decrypt every chunk in list order, joins the plaintexts and deserializes the
 * result. Chunking is needed because one RSA operation can encrypt only a limited number of bytes,
 * a limit set by the key size and the padding.
 */
package allone.crypto.RSA;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class RSAAlloneSealedObject implements java.io.Serializable {

	private static final long serialVersionUID = -3959734663757146079L;

	/**
	 * The chunk size must stay under the per-operation limit of the key and padding in use; for
	 * example, a 1024-bit key with PKCS#1 v1.5 padding allows at most 117 bytes.
	 */
	private static final int STEP = 100;

	/**
	 * Raw list of byte[] ciphertexts kept in chunk order; reordering it would corrupt the rebuilt
	 * stream.
	 */
	private ArrayList encryptedDataList;

	public RSAAlloneSealedObject(Object object, java.security.interfaces.RSAPublicKey publicKey) throws java.io.IOException, java.security.InvalidKeyException,
			java.security.NoSuchAlgorithmException, javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException, javax.crypto.NoSuchPaddingException {
		this.encryptedDataList = new ArrayList();
		encrypt(object, publicKey);
	}

	private void encrypt(Object object, java.security.interfaces.RSAPublicKey publicKey) throws java.io.IOException, java.security.InvalidKeyException,
			java.security.NoSuchAlgorithmException, javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException, javax.crypto.NoSuchPaddingException {
		java.io.ByteArrayOutputStream byteOut = new java.io.ByteArrayOutputStream();
		java.io.ObjectOutputStream objectOut = new java.io.ObjectOutputStream(new java.io.BufferedOutputStream(byteOut));
		objectOut.writeObject(object);
		// Flushes the buffered object stream into byteOut before its bytes and size are read.
		objectOut.flush();

		ByteArrayInputStream bi = new ByteArrayInputStream(byteOut.toByteArray());
		int remainEncryptSize = byteOut.size();// come from serializable object
												// size
		byte[] enBuff = new byte[STEP];

		byte[] deBuff = null;
		int readByteCount = 0;

		while (remainEncryptSize > 0) {
			// For 250 serialized bytes the reads return 100, 100 and then 50, which gives three
			// list entries.
			readByteCount = bi.read(enBuff);
			if (readByteCount <= 0)
				break;

			// A full read encrypts enBuff directly; the array can be reused because doFinal
			// finishes before the next read overwrites it.
			if (readByteCount == STEP)
				encryptedDataList.add(RSACipherUtil.encrypt(enBuff, publicKey));
			else {
				// A short final read is copied into an exactly sized array, so stale bytes left
				// over from the previous chunk are not encrypted.
				deBuff = new byte[readByteCount];
				System.arraycopy(enBuff, 0, deBuff, 0, deBuff.length);
				encryptedDataList.add(RSACipherUtil.encrypt(deBuff, publicKey));
			}
			remainEncryptSize -= readByteCount;
		}

	}

	public Object decrypt(java.security.interfaces.RSAPrivateKey privateKey) throws java.io.IOException, ClassNotFoundException,
			java.security.InvalidKeyException, java.security.NoSuchAlgorithmException, javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException,
			javax.crypto.NoSuchPaddingException {

		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		// Each entry decrypts back to its original chunk, so appending them in order rebuilds the
		// serialized stream byte for byte.
		for (int i = 0; i < encryptedDataList.size(); i++) {
			bo.write(RSACipherUtil.decrypt((byte[]) encryptedDataList.get(i), privateKey));
		}
		bo.flush();

		java.io.ByteArrayInputStream byteIn = new java.io.ByteArrayInputStream(bo.toByteArray());
		java.io.ObjectInputStream objectIn = new java.io.ObjectInputStream(new java.io.BufferedInputStream(byteIn));
		return objectIn.readObject();
	}

}
