package unnamed;

import java.security.SecureRandom;

/**
 * 编码及加解密方法
 * 
 */
public class CodecUtil {

	/**
	 * 取得一个byte数组的十六进制表达
	 * 
	 * @param bytes
	 *            任意的byte数组
	 * @return byte数组对应的十六进制字符串表达式
	 */
	public static String toHex(byte[] bytes) {
		// Each byte becomes two uppercase hex digits with no separator, e.g. {0x0A, (byte) 0xFF}
		// gives "0AFF". The mask stops negative bytes from being sign-extended.
		String retString = "";
		String separator = "";
		for (int i = 0; i < bytes.length; ++i) {
			String hex = Integer.toHexString(0xFF & bytes[i]);
			if (hex.length() == 1) {
				retString = retString + "0" + hex;
			} else {
				retString = retString + hex;
			}
			if (i < bytes.length - 1) {
				retString = retString + separator;
			}
		}

		return retString.toUpperCase();
	}

	/**
	 * 取得十六进制表达式的byte数组表达式
	 * 
	 * @param hex
	 *            16进制字符串表达式
	 * @return byte数组
	 */
	public static byte[] fromHex(String hex) {
		// Two characters make one byte, and an odd last character is ignored. Non-hex text throws
		// NumberFormatException. "FF" parses to 255 and is stored as -1.
		int namelen = hex.length();
		byte[] bs = null;
		bs = new byte[namelen / 2];
		for (int i = 0; i < namelen / 2; i++) {
			bs[i] = (byte) (Integer.parseInt(hex.substring(i * 2, i * 2 + 2),
					16));

		}
		return bs;
	}

	/**
	 * 取得可被8整除的字节数组
	 * 
	 * @param bs
	 *            原始字节数组
	 * @return 原始字节数组对应的长度是8的整数倍的字节数组
	 */
	public static final byte[] padToBlock(byte[] bs) {

		// An array that is already a multiple of 8, including an empty one, is returned as is, not
		// copied.
		if (bs.length % 8 == 0) {
			return bs;
		}
		// Rounds up to the next multiple of 8, e.g. 13 + 8 - 5 = 16.
		int newLength = bs.length + 8 - bs.length % 8;
		byte[] newContent = new byte[newLength];
		for (int i = 0; i < newLength; i++) {
			newContent[i] = 0;
		}
		System.arraycopy(bs, 0, newContent, 0, bs.length);
		return newContent;

	}

	/**
	 * 去除尾部8位以内的0
	 * 
	 * @param bs
	 *            原始字节数组
	 * @return 尾部8位以内的0被移除的字节数组
	 */
	public static final byte[] trimZeroPadding(byte[] bs) {
		if (bs.length == 0) {
			return bs;
		}
		int rightNull = 0;

		// Up to 8 trailing zero bytes are removed, including zeros that belong to the data itself.
		for (int i = bs.length - 1; i >= 0 && i >= bs.length - 8 && (bs[i] == 0); i--) {
			rightNull++;
		}
		byte[] rightContent = new byte[bs.length - rightNull];
		System.arraycopy(bs, 0, rightContent, 0, bs.length - rightNull);
		return rightContent;
	}

	/**
	 * 对两个byte做异或运算
	 * 
	 * @param b1
	 *            第一个byte
	 * @param b2
	 *            第二个byte
	 * @return 两个byte异或之后的结果
	 */
	public static byte xorByte(byte b1, byte b2) {
		byte retByte = (byte) (b1 ^ b2);
		return retByte;

	}

	/**
	 * 对两个byte数组做异或运算
	 * 
	 * @param bs1
	 *            第一个byte数组
	 * @param bs2
	 *            第二个byte数组
	 * @param blocklen
	 *            结果的长度，不得小于数组长度
	 * @return 两个byte数组异或之后的结果，参数不合法时为null
	 */
	public static byte[] xorBytes(byte[] bs1, byte[] bs2, int blocklen) {
		byte[] result = null;
		int i, j;
		if (null == bs1 || null == bs2) {
			return null;
		}
		// Returns null for null input, for arrays of unequal length, or when blocklen is smaller
		// than the array length.
		if (bs1.length != bs2.length || blocklen < bs1.length) {
			return null;
		}
		byte[] retBytes = new byte[blocklen];
		for (i = 0; i < bs1.length; i++) {
			retBytes[i] = xorByte(bs1[i], bs2[i]);
		}
		return retBytes;
	}

	/**
	 * 取得两个16进制字符串的异或结果
	 * 
	 * @param hex1
	 *            第一个16进制字符串
	 * @param hex2
	 *            第二个16进制字符串
	 * @return 两个16进制字符串的异或结果
	 */
	public static String xorHexStrings(String hex1, String hex2) {
		if (null == hex1 || null == hex2) {
			return null;
		}
		byte[] b1 = fromHex(hex1);
		byte[] b2 = fromHex(hex2);
		byte[] b3 = xorBytes(b1, b2, b1.length);
		String retString = (null == b3) ? null : toHex(b3);
		return retString;
	}

	/**
	 * 将一个字符串在左侧用0来填充，把它填充到指定个数
	 * 
	 * @param in
	 *            输入字符串
	 * @param destNum
	 *            需要填充的目标长度
	 * @return 原始字串行左侧的0填充之后的字符串
	 */
	public static final String padLeftZeros(String in, int destNum) {
		String out = "";
		int len = in.length();
		// Longer input is returned unchanged, not cut. For example, "7" padded to 3 gives "007".
		if (len >= destNum) {
			return in;
		}
		int nullLen = destNum - len;
		for (int i = 0; i < nullLen; i++) {
			out = out + "0";
		}
		out = out + in;
		return out;
	}

	/**
	 * 将一个字符串在右侧用F来填充，将之填充为指定的长度
	 * 
	 * @param in
	 *            输入字符串
	 * @param destNum
	 *            需要填充的目标长度
	 * @return 右侧F填充之后的字符串
	 */
	public static final String padRightF(String in, int destNum) {
		String out = "";
		out = in;
		// Longer input is returned unchanged. For example, "AB" padded to 4 gives "ABFF".
		if (out.length() >= destNum) {
			return in;
		}
		int nullLen = destNum - out.length();
		for (int i = 0; i < nullLen; i++) {
			out = out + "F";
		}
		return out;
	}

	/**
	 * 取得可被8整除的字符串（右侧以'0'填充）
	 * 
	 * @param str
	 *            原始字符串
	 * @return 长度是8的整数倍的字符串
	 */
	public static final String padStringToBlock(String str) {

		if (str.length() % 8 == 0) {
			return str;
		}
		// Length 10 rounds up to 16 by appending six '0' characters.
		int newLength = str.length() + 8 - str.length() % 8;
		String newContent = new String(str);
		for (int i = str.length(); i < newLength; i++) {
			newContent = newContent + '0';
		}
		return newContent;

	}

	/**
	 * 替换字符串的范围
	 * 
	 * @param src
	 *            原字符串
	 * @param start
	 *            替换起始点
	 * @param length
	 *            被替换字串的长度
	 * @param subStr
	 *            替换的字串
	 * @return 替换指定范围之后的字符串
	 */
	public static String replaceRange(String src, int start, int length,
			String subStr) {
		String ret = new String();
		// start and start + length must lie within src, or substring throws. The result length is
		// src length minus length plus subStr length.
		ret = src.substring(0, start) + subStr + src.substring(start + length, src.length());
		return ret;
	}

	/**
	 * 用随机数产生长度为length的数字串（每位取0到8）
	 * 
	 * @param length
	 *            数字个数
	 * @return 随机数字串
	 */
	public static String randomDigits(int length) {
		String ret = new String();
		SecureRandom secureRandom = new SecureRandom();
		for (int i = 0; i < length; i++) {
			// nextInt() % 9 lies in -8..8. Negating it gives 0..8, so the digit 9 never appears.
			int iRand = secureRandom.nextInt() % 9;
			if (iRand < 0) {
				iRand = 0 - iRand;
			}
			ret = ret + iRand;
		}
		return ret;

	}

	/**
	 * 封装报文内容。
	 * 
	 * 生成长度为256的报文：以F填充，第4位起写入"0002"，第20位起写入32位随机数字，报文内容放在末尾。
	 * 
	 * @param dataContent
	 *            报文内容，最多40个字符
	 * @return 封装后的报文，内容超过40个字符时为null
	 */
	public static String buildPacket(String dataContent) {
		String expectedPos = "0002";
		if (dataContent.length() > 40) {
			return null;
		}
		String user99 = "";
		// Layout: 256 'F' characters, "0002" at index 4 to 7, 32 random digits at index 20 to 51,
		// and the content right-aligned at the end. Content of 40 characters or fewer starts at
		// index 216 or later, so it never overwrites the digits.
		user99 = padRightF(user99, 256);
		user99 = replaceRange(user99, 4, 4, expectedPos);
		user99 = replaceRange(user99, 20, 32, randomDigits(32));
		user99 = replaceRange(user99, 256 - dataContent.length(), dataContent
				.length(), dataContent);
		return user99;

	}

	/**
	 * 以字节数组的十六进制表达封装报文
	 * 
	 * @param bytes
	 *            报文内容
	 * @return 封装后的报文
	 */
	public static String buildPacketFromBytes(byte[] bytes) {
		// Hex doubles the length, so more than 20 bytes gives more than 40 characters and a null
		// result.
		String content = toHex(bytes);
		return buildPacket(content);
	}

	public static void main(String[] args) {
		// getBytes() uses the platform default charset, not CharsetConfig.
		System.out.println(toHex("123456AaaaaEFXXX#@!@!#!@$!@#!$$$$$YYWWW"
				.getBytes()));
	}

}
