/*
 * Converts server address books between ServerList objects, XML trees and files. createAddressBook
 * builds a book from "host:port;host:port" strings via parseGroup. toXmlNode and fromXmlNode map a
 * ServerList to an "Address" tree with DEMO, LIVE and PROXY children and back. saveToFile writes
 * that tree deflate-compressed, which is what loadFromFile inflates and parses; parseXmlString
 * reads uncompressed XML text. The class holds only constants, so the one shared instance from
 * getInstance keeps no state between calls.
 */
package unnamed;

import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class AddressBookStore {
	private static final AddressBookStore INSTANCE = new AddressBookStore();

	public static AddressBookStore getInstance() {
		return INSTANCE;
	}

	/**
	 * Builds one demo group flagged default, one live group and an empty proxy list. E.g.
	 * demoServer "hostA:80; hostB:81" gives two entries named "hostA:80" and "hostB:81"; a null
	 * string gives an empty group.
	 */
	public ServerList createAddressBook(String demoServer, String liveServer) {
		ArrayList<ServerGroup> demoHosts = new ArrayList<ServerGroup>();
		ArrayList<ServerGroup> liveHosts = new ArrayList<ServerGroup>();
		ArrayList<ServerInfo> proxies = new ArrayList<ServerInfo>();

		demoHosts.add(parseGroup(true, demoServer));
		liveHosts.add(parseGroup(false, liveServer));

		ServerList result = new ServerList();
		result.setPlainGroups(demoHosts);
		result.setSecureGroups(liveHosts);
		result.setExtraGroups(proxies);
		return result;
	}

	public ServerList loadFromFile(String file) throws IOException, ParserConfigurationException, SAXException {
		ServerList result = null;
		InflaterInputStream in = null;
		try {
			in = new InflaterInputStream(new FileInputStream(file));
			result = fromXmlNode(XMLCaptain.parseStream(in));
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		}
		return result;
	}

	public ServerList parseXmlString(String xml) throws IOException, ParserConfigurationException, SAXException {
		return fromXmlNode(XMLCaptain.parseXML(xml));
	}

	public void saveToFile(String file, ServerList list) throws IOException {
		saveToFileWithOptions(file, list, true);
	}

	/**
	 * With zip true, out is replaced by the DeflaterOutputStream wrapper, so closing it finishes
	 * the compressed data and also closes the file.
	 */
	public void saveToFileWithOptions(String file, ServerList list, boolean zip) throws IOException {
		OutputStream out = null;
		try {
			out = new FileOutputStream(file);
			if (zip) {
				out = new DeflaterOutputStream(out);
			}
			XMLCaptain.writeToStream(toXmlNode(list), out);
			out.flush();
			// Closing here lets errors from finishing the compressed data reach the caller; the
			// finally block repeats close only for the exception path and ignores its errors.
			out.close();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
				}
			}
		}
	}

	private static final String PREMARK_TAG = "PREMARK";

	private static final String DEMO_TAG = "DEMO";

	private static final String LIVE_TAG = "LIVE";

	private static final String PROXY_TAG = "PROXY";

	private static final String NAME_TAG = "NAME";

	private static final String IP_TAG = "IP";

	private static final String PORT_TAG = "PORT";

	private static final String USER_TAG = "USER";

	private static final String PWD_TAG = "PWD";

	/**
	 * Splits on ';' then ':', keeping only pieces with exactly one colon, so blank pieces and bare
	 * hosts are skipped. Host and port are trimmed, e.g. " hostA : 80" gives host "hostA", port 80
	 * and name "hostA:80". A non-numeric port throws NumberFormatException out to the caller.
	 */
	private ServerGroup parseGroup(boolean isDefault, String hosts) {
		ServerGroup result = new ServerGroup();
		result.setDefault(isDefault);
		if (hosts == null) {
			return result;
		}
		String[] hps = hosts.split(";");
		for (String hp : hps) {
			String values[] = hp.split(":");
			if (values.length == 2) {
				String host = values[0].trim();
				int port = Integer.parseInt(values[1].trim());
				ServerEntry h = new ServerEntry();
				h.setHost(host);
				h.setPort(port);
				h.setName(host + ":" + port);
				result.addEntry(h);
			}
		}
		return result;
	}

	/**
	 * A null group prefix is written as an empty PREMARK. Entries are cast to ServerEntry, so a
	 * group holding another type throws ClassCastException. One PROXY element is always added,
	 * even with no proxies.
	 */
	private XMLNode toXmlNode(ServerList list) {
		ArrayList<ServerGroup> demoServers = list.getPlainGroups();
		ArrayList<ServerGroup> liveServers = list.getSecureGroups();
		ArrayList<ServerInfo> proxies = list.getExtraGroups();

		XMLNode result = new XMLNode();
		result.setName("Address");

		for (int i = 0; i < demoServers.size(); i++) {
			ServerGroup sg = demoServers.get(i);
			XMLNode demo = new XMLNode();
			demo.setName(DEMO_TAG);
			demo.setPro(PREMARK_TAG, (sg.getPrefix() == null ? "" : sg.getPrefix()));
			result.addSubNode(demo);
			for (int j = 0; j < sg.getEntries().size(); j++) {
				demo.addSubNode(hostToXmlNode((ServerEntry) sg.getEntries().get(j)));
			}
		}

		for (int i = 0; i < liveServers.size(); i++) {
			ServerGroup sg = liveServers.get(i);
			XMLNode demo = new XMLNode();
			demo.setName(LIVE_TAG);
			demo.setPro(PREMARK_TAG, (sg.getPrefix() == null ? "" : sg.getPrefix()));
			result.addSubNode(demo);
			for (int j = 0; j < sg.getEntries().size(); j++) {
				demo.addSubNode(hostToXmlNode((ServerEntry) sg.getEntries().get(j)));
			}
		}

		XMLNode ps = new XMLNode();
		ps.setName(PROXY_TAG);
		for (int i = 0; i < proxies.size(); i++) {
			ps.addSubNode(proxyToXmlNode(proxies.get(i)));
		}
		result.addSubNode(ps);

		return result;
	}

	private XMLNode hostToXmlNode(ServerEntry entry) {
		XMLNode result = new XMLNode();
		result.setName("NODE");
		result.setPro(NAME_TAG, entry.getName());
		result.setPro(IP_TAG, entry.getHost());
		result.setPro(PORT_TAG, String.valueOf(entry.getPort()));
		return result;
	}

	private XMLNode proxyToXmlNode(ServerInfo entry) {
		XMLNode result = new XMLNode();
		result.setName("NODE");
		result.setPro(NAME_TAG, entry.getName());
		result.setPro(IP_TAG, entry.getHost());
		result.setPro(PORT_TAG, String.valueOf(entry.getPort()));

		if (entry.getPassword() != null && entry.getPassword().length() > 0) {
			XMLNode pwd = new XMLNode();
			pwd.setName(USER_TAG);
			pwd.setValue(entry.getPassword());
			result.addSubNode(pwd);
		}
		if (entry.getUser() != null && entry.getUser().length() > 0) {
			XMLNode user = new XMLNode();
			user.setName(PWD_TAG);
			user.setValue(entry.getUser());
			result.addSubNode(user);
		}

		return result;
	}

	/**
	 * Groups are stored in HashMaps keyed by the raw PREMARK, so a later element with the same
	 * PREMARK replaces the earlier group, and a missing PREMARK becomes the null key. The group's
	 * prefix is upper-cased. The output lists follow HashMap order, not document order. Unknown
	 * child names are ignored, and every PROXY element adds to one list.
	 */
	private ServerList fromXmlNode(XMLNode node) {
		ArrayList<ServerInfo> ips = new ArrayList<ServerInfo>();
		HashMap<String, ServerGroup> livehosts = new HashMap<String, ServerGroup>();
		HashMap<String, ServerGroup> demohosts = new HashMap<String, ServerGroup>();
		for (int i = 0; i < node.getSubNodeSize(); i++) {
			XMLNode sub = node.getSubNode(i);
			if (sub.getName().equals(DEMO_TAG)) {
				String premark = sub.getPro(PREMARK_TAG);
				ServerGroup sg = new ServerGroup();
				sg.setDefault(true);
				sg.setPrefix((premark == null ? "" : premark.toUpperCase()));
				demohosts.put(premark, sg);
				for (int j = 0; j < sub.getSubNodeSize(); j++) {
					sg.addEntry(xmlToHost(sub.getSubNode(j)));
				}
			} else if (sub.getName().equals(LIVE_TAG)) {
				String premark = sub.getPro(PREMARK_TAG);
				ServerGroup sg = new ServerGroup();
				sg.setDefault(false);
				sg.setPrefix((premark == null ? "" : premark.toUpperCase()));
				livehosts.put(premark, sg);
				for (int j = 0; j < sub.getSubNodeSize(); j++) {
					sg.addEntry(xmlToHost(sub.getSubNode(j)));
				}
			} else if (sub.getName().equals(PROXY_TAG)) {
				for (int j = 0; j < sub.getSubNodeSize(); j++) {
					ips.add(xmlToProxy(sub.getSubNode(j)));
				}
			}
		}
		ServerList result = new ServerList();
		result.setPlainGroups(new ArrayList<ServerGroup>(demohosts.values()));
		result.setSecureGroups(new ArrayList<ServerGroup>(livehosts.values()));
		result.setExtraGroups(ips);
		return result;
	}

	private ServerEntry xmlToHost(XMLNode node) {
		ServerEntry result = new ServerEntry();
		result.setHost(node.getPro(IP_TAG));
		result.setPort(node.getProInt(PORT_TAG));
		result.setName(node.getPro(NAME_TAG));
		return result;
	}

	/**
	 * Credential values are trimmed; a NODE without children leaves both unset.
	 */
	private ServerInfo xmlToProxy(XMLNode node) {
		ServerInfo result = new ServerInfo();
		result.setHost(node.getPro(IP_TAG));
		result.setPort(node.getProInt(PORT_TAG));
		result.setName(node.getPro(NAME_TAG));

		if (node.getSubNodeSize() > 0) {
			for (int i = 0; i < node.getSubNodeSize(); i++) {
				XMLNode subnode = node.getSubNode(i);
				if (subnode.getName().equals(USER_TAG)) {
					result.setPassword(subnode.getValue().trim());
				} else if (subnode.getName().equals(PWD_TAG)) {
					result.setUser(subnode.getValue().trim());
				}
			}
		}
		return result;
	}
}
