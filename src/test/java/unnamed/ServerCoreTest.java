package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * The multi-net server (ServerCore) with the project's client (SessionService): login, requests
 * answered by the server's store, data pushed to it.
 */
public class ServerCoreTest {

	private ServerCore server;
	private SessionService client;

	/** answers "ping:x" with "pong:x from <client>", keeps what is pushed */
	private final List pushed = Collections.synchronizedList(new LinkedList());
	/**
	 * get returns "pong:" + request + " from " + name, so request "1" from qg1 gives "pong:1 from
	 * qg1"; set records name=value in pushed.
	 */
	private final AttributeStore store = new AttributeStore() {
		public void set(String name, Object value) {
			pushed.add(name + "=" + value);
		}

		public Object get(String name, Object request) {
			return "pong:" + request + " from " + name;
		}
	};

	/**
	 * Polls isConnected every 100 ms up to waitSteps times and returns either way; callers assert
	 * the outcome, and 15 steps (1.5 s) are given to show that a wrong password never connects.
	 */
	private void start(String password, int waitSteps) throws Exception {
		ServerSocket probe = new ServerSocket(0);
		int port = probe.getLocalPort();
		probe.close();
		ServerConfig config = new ServerConfig();
		config.setPort(port);
		config.addClient(new ClientEntry("qg1", "secret", new String[] {"127.0.0.1"}));
		server = new ServerCore(config, store);
		assertTrue(server.start());

		ClientConfig2 cc = new ClientConfig2();
		cc.setClientId("qg1");
		cc.setPassword(password);
		cc.addServer(new ServerAddress("127.0.0.1", port));
		client = new SessionService();
		client.connect(cc, new MessageHandler() {
			public void accept(Object obj) {
			}

			public Object transform(Object obj) {
				return null;
			}
		});
		for (int i = 0; i < waitSteps && !client.isConnected(); i++) {
			Thread.sleep(100);
		}
	}

	@After
	public void tearDown() {
		if (client != null)
			client.disconnect();
		if (server != null)
			server.stop();
	}

	@Test
	public void clientLogsInAndIsAnsweredByTheStore() throws Exception {
		start("secret", 50);
		assertTrue(client.isConnected());
		assertEquals("pong:1 from qg1", client.getFromSession("1", 5000));

		// The push reaches the store asynchronously, so the test waits up to 5 s; the store
		// receives the client id qg1 as the name and EURUSD as the value.
		client.putToSession("quote", 1, "EURUSD");
		for (int i = 0; i < 50 && pushed.isEmpty(); i++) {
			Thread.sleep(100);
		}
		assertEquals(Collections.singletonList("qg1=EURUSD"), pushed);
	}

	@Test
	public void wrongPasswordGetsNoSession() throws Exception {
		start("wrong", 15);
		assertFalse(client.isConnected());
	}

	@Test
	public void clientSendsA2048BitKey() throws Exception {
		ServerSocket fake = new ServerSocket(0);
		ServerAddress address = new ServerAddress("127.0.0.1", fake.getLocalPort());
		// The handshake runs in its own thread while this thread plays the server, reading only
		// and never answering.
		Thread handshake = new Thread(() -> new ServerHandshake(null, address).handshake());
		handshake.start();
		try (Socket socket = fake.accept()) {
			InputStream in = socket.getInputStream();
			// The client writes the magic bytes, then an 8-character length, then that many bytes
			// of key text; the part before the first ';' is a hex number whose bit length must be
			// 2048.
			SerialCodec.readBytes(in, MagicConstants.MAGIC.length);
			int length = Integer.parseInt(new String(SerialCodec.readBytes(in, 8)).trim());
			String keyText = new String(SerialCodec.readBytes(in, length), "UTF-8");
			assertEquals(2048, new BigInteger(keyText.split(";")[0], 16).bitLength());
		} finally {
			fake.close();
		}
		handshake.join();
	}
}
