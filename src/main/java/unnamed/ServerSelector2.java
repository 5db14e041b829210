package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.InflaterInputStream;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Chooses the server to connect to from the login server list. The list is read once per process
 * (fetchListFromUrl); an instance holds the servers of the groups that serve one login name, and
 * connects to them, through the configured proxy if there is one.
 */
public class ServerSelector2 {

	/**
	 * Prefix of the group that lists the quote servers.
	 */
	public static final String QUOTE_GROUP = "CQTS";

	private static ServerList serverList = new ServerList();

	private static Proxy proxy = Proxy.NO_PROXY;

	private ArrayList<ServerEntry> entries = new ArrayList<ServerEntry>();

	private int index = -1;

	private ServerSelector2(ArrayList<ServerGroup> groups) {
		for (ServerGroup group : groups) {
			for (Object entry : group.getEntries()) {
				entries.add((ServerEntry) entry);
			}
		}
	}

	/**
	 * Reads the server list written by AddressBookStore.saveToFile (deflated XML) from a file path
	 * or a URL, and keeps it for the selectors created afterwards. An empty name gives an empty list.
	 */
	public static ServerList fetchListFromUrl(String url) throws IOException, ParserConfigurationException,
			SAXException {
		ServerList list;
		if (url.length() == 0) {
			return new ServerList();
		}
		if (url.indexOf("://") > 0) {
			InputStream in = new URL(url).openStream();
			try {
				Reader reader = new InputStreamReader(new InflaterInputStream(in), "UTF-8");
				StringBuilder xml = new StringBuilder();
				char[] buf = new char[4096];
				for (int n = reader.read(buf); n >= 0; n = reader.read(buf)) {
					xml.append(buf, 0, n);
				}
				list = AddressBookStore.getInstance().parseXmlString(xml.toString());
			} finally {
				in.close();
			}
		} else {
			list = AddressBookStore.getInstance().loadFromFile(url);
		}
		serverList = list;
		return list;
	}

	/**
	 * The quote servers (CQTS) of the list: the entries of the secure or the plain groups marked
	 * with the prefix QUOTE_GROUP. Login names don't start with it, so the trade login passes them by.
	 */
	public static ArrayList<ServerEntry> listQuoteServers(boolean secure) {
		ArrayList<ServerEntry> result = new ArrayList<ServerEntry>();
		for (ServerGroup group : secure ? serverList.getSecureGroups() : serverList.getPlainGroups()) {
			if (QUOTE_GROUP.equals(group.getPrefix())) {
				for (Object entry : group.getEntries()) {
					result.add((ServerEntry) entry);
				}
			}
		}
		return result;
	}

	/**
	 * The secure groups, then the plain ones.
	 */
	public static ArrayList listGroups() {
		ArrayList result = new ArrayList(serverList.getSecureGroups());
		result.addAll(serverList.getPlainGroups());
		return result;
	}

	/**
	 * Later connections go through the given SOCKS proxy; its user and password, when set, answer
	 * the proxy's authentication. Proxy settings carry the user name in the password field and
	 * the password in the user field (LoginProxyPanel, LoginPreferences and AddressBookStore all
	 * store them so).
	 */
	public static void configureProxy(ServerInfo config) {
		proxy = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(config.getHost(), config.getPort()));
		final String user = config.getPassword();
		final String password = config.getUser();
		if (user != null && user.length() > 0) {
			Authenticator.setDefault(new Authenticator() {
				protected PasswordAuthentication getPasswordAuthentication() {
					return new PasswordAuthentication(user, password == null ? new char[0] : password.toCharArray());
				}
			});
		}
	}

	public static void resetProxy() {
		proxy = Proxy.NO_PROXY;
		Authenticator.setDefault(null);
	}

	/**
	 * The secure (live) servers for the login name.
	 */
	public static ServerSelector2 createSecure(String loginName) {
		return new ServerSelector2(groupsFor(serverList.getSecureGroups(), loginName));
	}

	/**
	 * The plain (demo) servers for the login name.
	 */
	public static ServerSelector2 createPlain(String loginName) {
		return new ServerSelector2(groupsFor(serverList.getPlainGroups(), loginName));
	}

	/**
	 * The groups whose prefix starts the login name (compared upper-case, as the list stores the
	 * prefixes); when none does, the groups without a prefix.
	 */
	private static ArrayList<ServerGroup> groupsFor(ArrayList<ServerGroup> groups, String loginName) {
		String name = loginName == null ? "" : loginName.toUpperCase();
		ArrayList<ServerGroup> matched = new ArrayList<ServerGroup>();
		ArrayList<ServerGroup> unprefixed = new ArrayList<ServerGroup>();
		for (ServerGroup group : groups) {
			String prefix = group.getPrefix();
			if (prefix == null || prefix.length() == 0) {
				unprefixed.add(group);
			} else if (name.startsWith(prefix)) {
				matched.add(group);
			}
		}
		return matched.isEmpty() ? unprefixed : matched;
	}

	/**
	 * The server of that name, or null.
	 */
	public ServerEntry selectServer(String name) {
		for (ServerEntry entry : entries) {
			if (entry.getName() != null && entry.getName().equals(name)) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * The servers in turn, starting with the first; null when there is none.
	 */
	public ServerEntry rotateServer() {
		if (entries.isEmpty()) {
			return null;
		}
		index = (index + 1) % entries.size();
		return entries.get(index);
	}

	/**
	 * Probes every server at once and returns the one that answered fastest; when none answered
	 * within 10 seconds, the next one in turn.
	 */
	public ServerEntry pickFastest() {
		if (entries.isEmpty()) {
			return null;
		}
		final CountDownLatch done = new CountDownLatch(entries.size());
		LatencyTester tester = new LatencyTester() {
			public void onResult(ServerEntry item, PingResult result) {
				if (result != null && result.getDelay() >= 0) {
					item.setLatency(result.getDelay());
				}
				done.countDown();
			}
		};
		for (ServerEntry entry : entries) {
			new Thread(new ProbeTask(entry, proxy, tester)).start();
		}
		try {
			done.await(10, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		ServerEntry fastest = null;
		for (ServerEntry entry : entries) {
			if (entry.getLatency() < Long.MAX_VALUE && (fastest == null || entry.getLatency() < fastest.getLatency())) {
				fastest = entry;
			}
		}
		return fastest != null ? fastest : rotateServer();
	}

	public String[] getServerNames() {
		String[] names = new String[entries.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = entries.get(i).getName();
		}
		return names;
	}

	/**
	 * Opens a socket to the server, through the proxy if one is configured.
	 */
	public Socket connectTo(ServerEntry server) throws IOException {
		Socket socket = new Socket(proxy);
		socket.connect(new InetSocketAddress(server.getHost(), server.getPort()), 15 * 1000);
		return socket;
	}
}
