package allone.crypto.AES;

import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

/**
 * The AES session key of one connection, used to seal and open AESAlloneSealedObjects.
 */
public class AESSecretKey implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private SecretKeySpec key;

	public AESSecretKey(SecretKeySpec key) {
		this.key = key;
	}

	public Key getKey() {
		return key;
	}
}
