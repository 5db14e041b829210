package unnamed;

/**
 * 魔术标识符
 */
public interface MagicConstants {
	/**
	 * 魔术标识符
	 */
	byte[] MAGIC = new byte[] {-1, 1, -86 };
}
