/*
 * Static RSA helpers: key-pair generation with provider defaults, encryption with a public key,
 * decryption with the matching private key, and a method that prints details of a fresh public
 * key. Each encrypt or decrypt call builds its own Cipher, so the calls share no state.
 */
package allone.crypto.RSA;

import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSACipherUtil {

	public static KeyPair generateKeyPair() throws NoSuchAlgorithmException {
		/** 为RSA算法创建一个KeyPairGenerator对象 */
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		// No initialize call is made, so the key size is the generator's default.
		KeyPair kp = kpg.genKeyPair();
		return kp;
	}

	public static byte[] encrypt(byte[] data, RSAPublicKey publicKey) throws InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

		// The bare "RSA" transformation takes the provider's default mode and padding; encrypt and
		// decrypt must resolve to the same one. Each ciphertext is as long as the key modulus in
		// bytes.
		Cipher cipher = Cipher.getInstance("RSA");
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		return cipher.doFinal(data);
	}

	public static byte[] decrypt(byte[] data, RSAPrivateKey privateKey) throws java.security.InvalidKeyException,
			java.security.NoSuchAlgorithmException, javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException, javax.crypto.NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("RSA");
		cipher.init(Cipher.DECRYPT_MODE, privateKey);
		return cipher.doFinal(data);

	}

	public static void printPublicKeyInfo(String args[]) {
		try {
			KeyPair keyPair = KeyPairGenerator.getInstance("RSA").genKeyPair();
			// The cast needs the key object to be exactly this JDK class; a key from another
			// provider causes a ClassCastException.
			RSAPublicKey rsapPublicKey = (sun.security.rsa.RSAPublicKeyImpl) keyPair.getPublic();
			System.out.println(rsapPublicKey.getClass());// 输出密钥的代码文件原始类型
			System.out.println(rsapPublicKey.toString() + "|" + rsapPublicKey.getFormat() + "|" + rsapPublicKey.getAlgorithm() + "|"
					+ rsapPublicKey.getEncoded().length);
		} catch (NoSuchAlgorithmException ex) {
			// Lets the checked NoSuchAlgorithmException propagate even though this method declares
			// no checked exceptions.
			throw sneakyThrow(ex);
		}
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original exception object is thrown
		// unchanged. The declared return type lets callers write "throw sneakyThrow(ex)", which
		// shows the compiler that the path ends there.
		throw (T) thrown;
	}
}
