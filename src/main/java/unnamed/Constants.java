/*
 * Shared byte and int constants in one interface; EncryptedPacket writes FLAG_C as the
 * two-character type field of its body.
 */
package unnamed;

public interface Constants {
    static final byte[] CODE_TABLE = { 9, 3, 1, 13, 15, 11 };

    static final byte[] CODE_ONE = { 1 };

    static final byte[] CODE_TWO = { 2 };

    static final byte FLAG_A = 1;

    static final byte FLAG_B = 2;

    static final byte FLAG_C = 3;

    static final int MODE_ZERO = 0;

    static final int MODE_ONE = 1;

    static final int MODE_TWO = 2;

    static final int MODE_THREE = 3;

}
