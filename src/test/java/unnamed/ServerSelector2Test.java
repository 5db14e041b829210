/*
 * Saves a server list with AddressBookStore to a temporary file, loads it the way the client does,
 * and checks where the client goes. The first test lists a local socket as the server, logs in,
 * and captures the first 6 bytes the client writes before that socket is closed. The second builds
 * one prefixed and one unprefixed group and checks which host each account name is given.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.DataInputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The client's login path up to the connection to the trade gateway: ConfigManager reads the
 * server list file (config/login.obj), chooses the server for the account, and opens the trade
 * connection's handshake there.
 */
public class ServerSelector2Test {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test(timeout = 20000)
	public void loginPathConnectsToTheListedServerAndOpensTheHandshake() throws Exception {
		final ServerSocket gateway = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		final byte[] received = new byte[6];
		Thread accept = new Thread() {
			public void run() {
				try {
					Socket s = gateway.accept();
					// readFully waits for exactly 6 bytes; the socket is then closed without any
					// reply.
					new DataInputStream(s.getInputStream()).readFully(received);
					s.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		accept.start();
		File file = folder.newFile("login.obj");
		String host = "127.0.0.1:" + gateway.getLocalPort();
		AddressBookStore store = AddressBookStore.getInstance();
		// The same host:port is given for both addresses of the book, so the login reaches this
		// socket.
		store.saveToFile(file.getPath(), store.createAddressBook(host, host));

		ConfigManager.loadConfig(file.getPath());
		int result = ConfigManager.getSession().login(true, "A1001", "secret");

		// After join, the bytes the accept thread wrote into received are visible here and can be
		// compared.
		accept.join();
		gateway.close();
		assertArrayEquals(new byte[] { 1, 10, 2, 11, (byte) 205, 2 }, received);
		// The gateway closed the socket instead of sending its key: no connection.
		assertEquals(-20, result);
		assertFalse(ConfigManager.getSession().isConnected());
	}

	@Test
	public void accountsGetTheServersOfTheirPrefixElseTheUnprefixedOnes() throws Exception {
		ServerGroup vip = new ServerGroup();
		vip.setPrefix("VIP");
		vip.addEntry(entry("vip-host"));
		ServerGroup plain = new ServerGroup();
		plain.setPrefix("");
		plain.addEntry(entry("main-host"));
		ArrayList<ServerGroup> groups = new ArrayList<ServerGroup>();
		groups.add(vip);
		groups.add(plain);
		ServerList list = new ServerList();
		list.setSecureGroups(groups);
		File file = folder.newFile("groups.obj");
		AddressBookStore.getInstance().saveToFile(file.getPath(), list);
		ServerSelector2.fetchListFromUrl(file.getPath());

		// The test expects the lower-case account vip0001 to get the VIP group's host, and A0001,
		// which matches no prefix, to get the group whose prefix is empty.
		assertEquals("vip-host", ServerSelector2.createSecure("vip0001").rotateServer().getHost());
		assertEquals("main-host", ServerSelector2.createSecure("A0001").rotateServer().getHost());
	}

	private static ServerEntry entry(String host) {
		ServerEntry entry = new ServerEntry();
		entry.setHost(host);
		entry.setPort(1);
		entry.setName(host);
		return entry;
	}
}
