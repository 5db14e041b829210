/*
 * RSA and AES helpers for the connection handshake: RSA key pairs, single-block RSA operations,
 * AES in ECB mode with PKCS5 padding, and a chunked RSA format. rsaEncrypt cuts the input into
 * pieces of at most 80 bytes, encrypts each with rsaEncryptBlock and writes it after a three-wide
 * length. rsaDecrypt reads those lengths back until it meets zero, decrypts each piece with
 * rsaDecryptBlock and concatenates the results. main round-trips strings of growing length through
 * that pair.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;

import sun.security.rsa.RSAKeyPairGenerator;

public class CryptoHelper {
	/**
	 * Generates the pair with the JDK's sun.security RSA generator at its default key size.
	 */
	public static KeyPair generateKeyPair() {
		return new RSAKeyPairGenerator.Legacy().generateKeyPair();
	}

	private static byte[] rsaEncryptBlock(byte[] src, RSAPublicKey pubKey)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {

		// The plain "RSA" transformation leaves mode and padding to the provider; src must fit in
		// one RSA operation for this key or doFinal throws IllegalBlockSizeException.
		Cipher cipher = Cipher.getInstance("RSA");
		cipher.init(Cipher.ENCRYPT_MODE, pubKey);
		byte[] resultByte = cipher.doFinal(src);
		return resultByte;
	}

	private static byte[] rsaDecryptBlock(byte[] src, RSAPrivateKey priKey)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {

		Cipher cipher = null;
		cipher = Cipher.getInstance("RSA");
		cipher.init(Cipher.DECRYPT_MODE, priKey);
		return cipher.doFinal(src);
	}

	public static byte[] aesEncrypt(byte[] data, Key key)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		// PKCS5 padding always adds at least one byte, so the output is the input length rounded
		// up to the next multiple of 16: 20 bytes give 32, and 16 bytes also give 32.
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return cipher.doFinal(data);
	}

	public static byte[] aesDecrypt(byte[] data, Key key)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		// data must be a whole number of 16-byte blocks with valid padding, as aesEncrypt
		// produces, or doFinal throws.
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		return cipher.doFinal(data);
	}

	public static Key generateAesKey() throws NoSuchAlgorithmException {
		KeyGenerator generator = KeyGenerator.getInstance("AES");
		// A 128-bit key, which is 16 bytes when encoded.
		generator.init(128);
		return generator.generateKey();
	}

	/**
	 * Encrypts the data in blocks of at most 80 bytes; each encrypted block
	 * is written with its length, and a zero length ends the data.
	 */
	public static byte[] rsaEncrypt(byte[] bs, RSAPublicKey pubKey)
			throws IOException, InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {

		PacketBuffer reader = PacketBuffer.newReader(bs);
		PacketBuffer writer = PacketBuffer.newWriter();

		int total = bs.length;
		// This is a do-while, so even empty input yields one encrypted empty block before the
		// terminator. For 200 bytes the pieces are 80, 80 and 40, and total falls 200, 120, 40, 0.
		do {
			  byte[] block = reader.readBytes(Math.min(80, total));
			total -= block.length;
			byte[] smallBlock = rsaEncryptBlock(block, pubKey);
			// This is the length of the encrypted block, not of the plaintext piece, so rsaDecrypt
			// can read exactly that many bytes back.
			writer.writeInt(smallBlock.length, 3);
			writer.writeBytes(smallBlock);
		} while (total > 0);
		writer.writeInt(0, 3);
		return writer.toByteArray();
	}

	/**
	 * Decrypts data written by rsaEncrypt, block by block, until a zero
	 * length is read.
	 */
	public static byte[] rsaDecrypt(byte[] bs, RSAPrivateKey priKey)
			throws IOException, InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		PacketBuffer reader = PacketBuffer.newReader(bs);
		PacketBuffer writer = PacketBuffer.newWriter();
		for (;;) {
			int size = reader.readInt(3);
			// Any non-positive length ends the loop, and bytes after the terminator are ignored.
			if (size <= 0) {
				break;
			}
			writer.writeBytes(rsaDecryptBlock(reader.readBytes(size),
					priKey));
		}
		return writer.toByteArray();
	}

	public static void main(String[] args) throws IOException,
			InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		KeyPair pair = generateKeyPair();
		RSAPrivateKey priKey = (RSAPrivateKey) pair.getPrivate();
		RSAPublicKey pubKey = (RSAPublicKey) pair.getPublic();
		// Starts with the digits 0 to 9 repeated up to 70 characters. The loop below extends the
		// same buffer to 75, 80 and so on up to 195, so each pass encrypts a longer string; for
		// example, 170 characters split into blocks of 80, 80 and 10.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < 70; i++) {
			sb.append(i % 10);
		}
		for (int i = 70; i < 200; i += 5) {
			for (int j = sb.length(); j < i; j++) {
				sb.append(j % 10);
			}
			byte[] bs1 = rsaEncrypt(sb.toString().getBytes(), pubKey);
			byte[] bs2 = rsaDecrypt(bs1, priKey);
			System.out.println(bs1.length + "|" + bs2.length + "|"
					+ new String(bs2));
		}
	}

}
