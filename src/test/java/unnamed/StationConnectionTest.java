/*
 * Runs a fake DSTS server in a daemon thread and a StationConnection against it. The server reads
 * the handshake, agrees an AES key and reads one serialized object. It answers the first request
 * with a split head announcing one part, followed by a part whose bytes are not a reply, and
 * answers the second request whole and succeeded. The station must fail only the first request,
 * with ERR_NetErr, and keep the link. The second test reads the station's handshake itself and
 * checks that the key it sends is 2048 bits.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

import allone.QT.v01.DSTS.comm.OPSplitPart;
import allone.crypto.AES.AESSecretKey;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3001;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ0000;

/**
 * A dealer station's requests over its DSTS link, answered by a server that splits one reply.
 */
public class StationConnectionTest {

	/**
	 * Replies go out as unencrypted type-1 messages framed by PacketIO.
	 */
	private static void send(Object body, OutputStream out) throws Exception {
		Message message = new Message();
		message.setType(1);
		message.setBody(body);
		PacketIO.write(message.toBytes(), out);
	}

	@Test(timeout = 20000)
	public void aSplitReplyThatDoesNotGoTogetherFailsOnlyItsRequest() throws Exception {
		final ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		Thread dsts = new Thread() {
			public void run() {
				try {
					Socket s = server.accept();
					BufferedInputStream in = new BufferedInputStream(s.getInputStream());
					BufferedOutputStream out = new BufferedOutputStream(s.getOutputStream());
					ServerKeyExchange.readHandshake(in);
					AESSecretKey key = ServerKeyExchange.exchangeKey(in, out);
					// Reads the one serialized object the station sends after the key exchange;
					// its content is not used.
					new ObjectInputStream(in).readObject();

					IPFather4Dealer first = (IPFather4Dealer) ((Message) PacketIO.read(in, key)).getObject();
					OP_DealerServ0000 head = new OP_DealerServ0000(first);
					head.setSplit(true);
					head.setMaxSplit(1);
					send(head, out);
					OPSplitPart part = new OPSplitPart();
					// The part carries the request's hash id as its guid, so the station matches
					// it with that request; as the last part, its bytes "not a reply" are all the
					// station has to rebuild the answer from.
					part.setGuid(first.get_HashID());
					part.setIndex(1);
					part.setBuf("not a reply".getBytes());
					part.setEndPart(true);
					send(part, out);

					OPFather4QT whole = new OPFather4QT((IPFather4Dealer) ((Message) PacketIO.read(in, key)).getObject());
					whole.setSucceed(true);
					send(whole, out);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		// As a daemon, the thread does not keep the JVM alive if it is still blocked on a read
		// after the test.
		dsts.setDaemon(true);
		dsts.start();

		StationConnection station = new StationConnection();
		try {
			assertTrue(station.connect(new Socket("127.0.0.1", server.getLocalPort()), null, null));
			assertEquals("ERR_NetErr", station.request(new IP_DealerServ3001(), null).getErrCode());
			// the link stays up for the next request
			assertTrue(station.request(new IP_DealerServ3001(), null).isSucceed());
		} finally {
			station.close();
			server.close();
		}
	}

	@Test(timeout = 20000)
	public void theStationSendsA2048BitKey() throws Exception {
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		StationConnection station = new StationConnection();
		Socket socket = new Socket("127.0.0.1", server.getLocalPort());
		// connect runs in its own thread while this thread plays the server side of the handshake.
		Thread connect = new Thread(() -> station.connect(socket, null, null));
		connect.start();
		try (Socket s = server.accept()) {
			InputStream in = s.getInputStream();
			assertTrue(ServerKeyExchange.readHandshake(in));
			// This length counts its own 8 characters, so 8 is subtracted to get the key text's
			// length; for example, a field of 520 leaves 512 bytes of key text.
			int length = Integer.parseInt(new String(SerialCodec.readBytes(in, 8)).trim()) - 8;
			String keyText = new String(SerialCodec.readBytes(in, length), "UTF-8");
			assertEquals(2048, new BigInteger(keyText.split(";")[0], 16).bitLength());
		} finally {
			server.close();
		}
		connect.join();
	}
}
