package allone.crypto;

/**
 * The form in which the dealer server hands a password to the database: its SHA-256 digest in
 * hex.
 */
public class PasswordEncoder {

	public static String encode(String password) {
		return SignatureCrypto.digest(password, "");
	}
}
