package unnamed;

import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

/**
 * Client configuration file parser.
 * <p>
 * The configuration file format:
 * <pre>
 *			|<br>
 * 			|&lt;Client name=&quot;client1&quot; password=&quot;&quot; backup=&quot;M-S&quot;&gt;<br>
 * 			|	<br>
 * 			|&lt;Server ip=&quot;10.241.1.1&quot; port=&quot;6666&quot;&gt;<br>
 * 			|<br>
 * 			|&lt;Server ip=&quot;10.241.1.2&quot; port=&quot;6666&quot;&gt;<br>
 * 			|<br>
 * 			|&lt;/Client&gt;<br>
 * 			|
 *</pre>
 * </p>
 */
public class ClientConfigParser {
	/**
	 * Parse a configuration from a file.
	 * @return configuration,null if error.
	 */
	public static ClientConfig2 parseClientConfig(String file) {
		try {
			ClientConfig2 cc = new ClientConfig2();
			//suppose there is only one client configuration
			XMLNode node = XMLCaptain.parseFile(file);
			if("Client".equalsIgnoreCase(node.getName())) {
				parseNode(node, cc);
			}else {
				for(int i=0;i<node.getSubNodeSize();i++) {
					parseNode(node.getSubNode(i), cc);
				}
			}
			return cc;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static void parseNode(XMLNode subNode, ClientConfig2 cc) throws Exception {
		if(subNode.getName().equalsIgnoreCase("Client")) {
			cc.setClientId(subNode.getPro("NAME"));
			cc.setPassword(subNode.getPro("PASSWORD"));
			if(subNode.containsPro("BACKUP")) {
				if(subNode.getPro("BACKUP").equalsIgnoreCase("A-A")) {
					cc.setSortMode(1);
				}else {
					cc.setSortMode(2);
				}
			}
			for(int i=0;i<subNode.getSubNodeSize();i++) {
				parseNode(subNode.getSubNode(i), cc);
			}
		}else if(subNode.getName().equalsIgnoreCase("Server")) {
			String ip = subNode.getPro("IP");
			int port = subNode.getProInt("PORT");
			cc.addServer(new ServerAddress(ip, port));
		}
	}
}
