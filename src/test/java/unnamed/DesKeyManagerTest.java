/*
 * Checks that DesKeyManager's hex and triple DES helpers invert each other: data run one way and
 * then back must come out unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import org.junit.Test;

/**
 * Data turns into hex text and back, and triple DES over hex text keeps every
 * block of it.
 */
public class DesKeyManagerTest {

	/**
	 * Calls the private static method by reflection; the receiver is null because the method is
	 * static.
	 */
	private static String tripleDesHex(String key, String data, boolean encrypt) throws Exception {
		Method m = DesKeyManager.class.getDeclaredMethod("tripleDesHex", String.class, String.class, boolean.class);
		m.setAccessible(true);
		return (String) m.invoke(null, key, data, encrypt);
	}

	@Test
	public void dataOfFourBlocksEncryptsAndDecryptsWhole() throws Exception {
		String key = "0123456789ABCDEFFEDCBA9876543210";
		// Four blocks of 16 hex digits, so the round trip shows that every block survives, not
		// only the first.
		String data = "0000303132333435" + "3637383930313233" + "3435363738393031" + "3233343536373839";

		String cipher = tripleDesHex(key, data, true);

		assertEquals(data, tripleDesHex(key, cipher, false));
	}

	@Test
	public void textWithPunctuationTurnsIntoHexAndBack() {
		String hex = DesKeyManager.unpackHex("1.5", 6);

		assertEquals("1.5", DesKeyManager.packHex(hex, hex.length()));
	}
}
