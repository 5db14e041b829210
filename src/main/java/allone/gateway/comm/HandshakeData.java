package allone.gateway.comm;

/**
 * The greeting of the gateway link as a client sees it (the other side of Handshake): what it
 * sends, how many bytes the answer has, and the answer it expects.
 */
public class HandshakeData {
	public static final byte[] request = Handshake.REQUEST;
	public static final byte[] responseTemplate = new byte[Handshake.REPLY.length];
	public static final byte[] expectedResponse = Handshake.REPLY;
}
