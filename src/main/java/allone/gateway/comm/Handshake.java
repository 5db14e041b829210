package allone.gateway.comm;

/**
 * The greeting of the gateway link as the gateway side sees it: the bytes a client must open
 * with, and the bytes the gateway answers. The code holds no values for them; these are chosen
 * here, and both sides of the link in this code use them.
 */
public class Handshake {
	public static final byte[] REQUEST = "ALLONE-GW-REQ".getBytes();
	public static final byte[] REPLY = "ALLONE-GW-ACK".getBytes();
}
