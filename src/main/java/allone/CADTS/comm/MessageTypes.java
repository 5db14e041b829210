/*
 * Shared constants: two message type strings, a fixed 20-byte array, and four numeric kinds
 * labelled register, unregister, start sending and finish sending.
 */
package allone.CADTS.comm;

public interface MessageTypes {
	String TYPE_CMD = "CMD";

	String TYPE_DATA = "DATA";

	byte[] KEY_BYTES = { (byte) 0xB1, (byte) 0xBE, (byte) 0xC8, (byte) 0xED,
			(byte) 0xBC, (byte) 0xFE, (byte) 0xD3, (byte) 0xC9, (byte) 0xB9,
			(byte) 0xF9, (byte) 0xCA, (byte) 0xA2, (byte) 0xC9, (byte) 0xE8,
			(byte) 0xBC, (byte) 0xC6, (byte) 0xD6, (byte) 0xC6, (byte) 0xD7,
			(byte) 0xF7 };

	static final int KIND_0 = 0;// 注册

	static final int KIND_1 = 1;// 放弃注册

	static final int KIND_2 = 2;// 开始发送

	static final int KIND_3 = 3;// 发送完毕

}
