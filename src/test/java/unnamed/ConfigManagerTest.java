package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The client's login path up to the connection to the trade gateway: the server list file, the
 * choice of the server, and the handshake the connection opens with.
 */
public class ConfigManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String writeServerList(String hosts) throws Exception {
		File file = folder.newFile("login.obj");
		AddressBookStore store = AddressBookStore.getInstance();
		store.saveToFile(file.getPath(), store.createAddressBook(hosts, hosts));
		return file.getPath();
	}

	@Test(timeout = 20000)
	public void loginConnectsToTheListedServerAndOpensTheHandshake() throws Exception {
		final ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
		final byte[] received = new byte[6];
		Thread gateway = new Thread() {
			public void run() {
				try {
					Socket s = server.accept();
					new DataInputStream(s.getInputStream()).readFully(received);
					s.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		gateway.start();
		ConfigManager.loadConfig(writeServerList("127.0.0.1:" + server.getLocalPort()));

		int result = ConfigManager.getSession().login(true, "A1001", "secret");

		gateway.join();
		server.close();
		// The gateway closed the socket after the handshake bytes, so no login result came back.
		assertEquals(-20, result);
		assertArrayEquals(new byte[] { 1, 10, 2, 11, (byte) 205, 2 }, received);
		assertEquals("A1001", ConfigManager.getAeid());
	}

	@Test(timeout = 20000)
	public void loginWithoutReachableServerFailsWithNoConnection() throws Exception {
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		ConfigManager.loadConfig(writeServerList("127.0.0.1:" + port));

		assertEquals(-20, ConfigManager.getSession().login(false, "D-1001", "secret"));
	}

	@Test
	public void accountsGetTheServersOfTheirPrefixElseTheUnprefixedOnes() throws Exception {
		ServerGroup vip = new ServerGroup();
		vip.setPrefix("VIP");
		vip.addEntry(entry("vip-host"));
		ServerGroup plain = new ServerGroup();
		plain.setPrefix("");
		plain.addEntry(entry("main-host"));
		ServerList list = new ServerList();
		ArrayList<ServerGroup> groups = new ArrayList<ServerGroup>();
		groups.add(vip);
		groups.add(plain);
		list.setSecureGroups(groups);
		File file = folder.newFile("groups.obj");
		AddressBookStore.getInstance().saveToFile(file.getPath(), list);
		ServerSelector2.fetchListFromUrl(file.getPath());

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
