/*
 * Singleton root of the settings tree, backed by two XML files under config/usersetting in the
 * working directory: one per-user file and one shared default. load parses both files. findNode
 * searches each file by id and chooses between them by version. save serializes the tree of
 * registered children into the per-user file, and tables register their nodes here as children.
 */
package allone.ex01.client.config.ui;

import allone.ex01.client.util.IOUtil;
import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import java.io.File;

import unnamed.ConfigManager;

public class UserSettingStore extends ConfigNode {

	public static final String ROOT_TAG = "root";

	/**
	 * Builds <user.dir>/config/usersetting/<userId>_userSetting.xml, taking the user id from
	 * ConfigManager.
	 */
	protected String getUserSettingPath() {
		StringBuilder path = new StringBuilder();
		path.append(System.getProperty("user.dir"));
		path.append(File.separator);
		path.append("config");
		path.append(File.separator);
		path.append("usersetting");
		path.append(File.separator);
		path.append(ConfigManager.getUserId());
		path.append("_userSetting.xml");
		return path.toString();
	}

	/**
	 * Same folder as the user file, but a single file shared by all users; only load reads it.
	 */
	protected String getDefaultSettingPath() {
		StringBuilder path = new StringBuilder();
		path.append(System.getProperty("user.dir"));
		path.append(File.separator);
		path.append("config");
		path.append(File.separator);
		path.append("usersetting");
		path.append(File.separator);
		path.append("userSetting.xml");
		return path.toString();
	}

	/**
	 * Parses the user file again on every call rather than using the loaded tree. It returns the
	 * shown attribute of the last Column whose id matches, under a Table whose id matches, with
	 * both compared case-insensitively. It returns "false" when the file cannot be read and an
	 * empty string when no column matches.
	 */
	public String getColumnShown(String tableid, String columnid) {
		String strShowColumn = "";

		String path = getUserSettingPath();

		XMLNode rootnode = null;
		try {

			if (path != null) {
				rootnode = XMLCaptain.parseFile(path);
			}
		} catch (Exception e) {
		}

		if (rootnode == null) {
			return "false";
		}

		for (int nodeindex = 0; nodeindex < rootnode.getSubNodeSize(); ++nodeindex) {
			XMLNode child = rootnode.getSubNode(nodeindex);
			if (child.getName().equalsIgnoreCase(TableKeys.TAG_TABLE)) {
				if (child.getPro(KEY_ID).equalsIgnoreCase(tableid)) {
					for (int index = 0; index < child.getSubNodeSize(); ++index) {
						XMLNode tnode = child.getSubNode(index);
						if (tnode.getName().equalsIgnoreCase(TableKeys.TAG_COLUMN)) {
							if (tnode.getPro(KEY_ID)
									.equalsIgnoreCase(columnid)) {
								strShowColumn = tnode.getPro(TableKeys.ATTR_SHOWN);
							}
						}
					}
				}
			}
		}

		return strShowColumn;

	}

	private UserSettingStore() {
	}

	/**
	 * Created eagerly; getInstance, ConfigNode.getRoot and reload all share this one instance.
	 */
	private static final UserSettingStore INSTANCE = new UserSettingStore();

	public static UserSettingStore getInstance() {
		return INSTANCE;
	}

	private XMLNode userNode;
	private XMLNode defaultNode;

	/**
	 * Replaces both cached trees, and a missing or unparseable file leaves its tree null. Returns
	 * true if at least one of the two files was read.
	 */
	public boolean load() {

		final String userPath =getUserSettingPath();
		final String defaultPath =getDefaultSettingPath();
		userNode = readFile(userPath);
		defaultNode = readFile(defaultPath);
		return userNode != null || defaultNode != null;
	}

	private XMLNode readFile(String path) {
		File f = new File(path);
		if (f.exists() && f.isFile()) {
			try {
				return XMLCaptain.parseFile(f);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public XMLNode findNode(String id) {

		return findMergedNode(id);
	}

	/**
	 * If only one tree has the id, that node is used. If both have it, the user node wins only
	 * when the versions are equal: user version 2 against default 3 returns the default node, so
	 * raising the default version overrides saved user settings. A missing or invalid user version
	 * counts as 0, and a missing or invalid default version keeps the user node.
	 */
	private XMLNode findMergedNode(String id) {
		XMLNode userNode = findInNode(this.userNode, id, true);
		XMLNode defaultNode = findInNode(this.defaultNode, id, false);
		if (defaultNode == null) {
			return userNode;
		}

		if (userNode == null) {
			return defaultNode;
		}

		int v1 = 0, v2 = 0;

		try {
			v1 = userNode.getProInt(KEY_VERSION);
		} catch (Exception e) {
		}

		try {
			// 版本相同就用用户配置，否则用默认配置
			v2 = defaultNode.getProInt(KEY_VERSION);

			return v1 == v2 ?  userNode: defaultNode;
		} catch (Exception e) {
			return userNode;
		}

	}

	/**
	 * A tree that was not loaded yields null.
	 */
	private XMLNode findInNode(XMLNode parent, String id, boolean mustUser) {
		XMLNode node =null;
		return parent != null ? findNodeById(parent, id) : (node);
	}

	/**
	 * Searches depth-first in pre-order: a matching node is returned before its sub nodes are
	 * checked, so the first match in document order wins.
	 */
	private XMLNode findNodeById(XMLNode parent, String id) {
		if (parent.containsPro(KEY_ID) && parent.getPro(KEY_ID).equals(id)) {
			return parent;
		} else {
			int cnt = parent.getSubNodeSize();
			if (cnt > 0) {
				for (int i = 0; i < cnt; i++) {
					XMLNode node = findNodeById(parent.getSubNode(i), id);
					if (node != null) {
						return node;
					}
				}
			}
			return null;
		}
	}

	@Override
	public String getKey() {
		return "ROOT";
	}

	@Override
	protected XMLNode createNode() {
		XMLNode node = new XMLNode();
		node.setName(ROOT_TAG);
		node.setPro("id", getKey());
		return node;
	}

	/**
	 * The text comes from toXml, so it contains only the children registered in this session. Any
	 * exception is printed and reported as false.
	 */
	public boolean save() {

		try {
			final String userPath = getUserSettingPath();
			XMLNode node = toXml();
			String c = serialize(node);
			File f = new File(userPath);
			IOUtil.saveTextInfoToFile(c, f);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * Opens the tag through serializeHeader, recurses into the sub nodes, and writes a closing tag
	 * only when the node has sub nodes or a value. Otherwise the header has already self-closed
	 * it, so a Column with attributes id and index becomes <Column id="a" index="0"  /> followed
	 * by CRLF.
	 */
	private static  String serialize(XMLNode node) {
		final StringBuffer sbBuffer = new StringBuffer(); // 存放xml文档的StringBuffer
		if (node != null) {
			sbBuffer.append("<");
			sbBuffer.append(serializeHeader(node));
			int subnodenum = node.getSubNodeSize();

			for (int i = 0; i < subnodenum; i++) // 检查子节点
			{
				sbBuffer.append(serialize(node.getSubNode(i))); // 递归序列化所有子节点
			}

			if (node.getSubNodeSize() > 0 || node.getValue() != null) {
				sbBuffer.append("</" + node.getName() + ">\r\n"); // 结束符号
			}
		}

		return sbBuffer.toString();
	}

	/**
	 * Writes the name and each non-null attribute, each followed by a space, then /> or >. A value
	 * goes into a CDATA section directly after the opening tag.
	 */
	private static String serializeHeader(XMLNode node) {
		final StringBuffer sbBuffer = new StringBuffer(); // 存放xml文档的StringBuffer
		String strName = node.getName();
		sbBuffer.append(strName + " ");

		String strPropertyName = null;
		int propertysize = node.getProSize();
		for (int i = 0; i < propertysize; i++) {
			strPropertyName = node.getProName(i);
			if (node.getPro(strPropertyName) != null)
				sbBuffer.append(strPropertyName + "=\""
						+ node.getPro(strPropertyName) + "\" ");
		}

		if (node.getSubNodeSize() == 0 && node.getValue() == null) {
			sbBuffer.append(" />\r\n");
		} else {
			sbBuffer.append(" >\r\n");
		}

		if (node.getValue() != null) {
			sbBuffer
					.append("<![CDATA["); // 似乎是不能允许多个][]此文字的，否则影响解析器的读取并且元素的value只能是一个字符串
			sbBuffer.append(node.getValue());
			sbBuffer.append("]]>\r\n");
		}

		return sbBuffer.toString();
	}

	/**
	 * The root has no attributes of its own to apply; its children are handled by applyChildren.
	 */
	@Override
	public boolean applySelf(XMLNode node) {

		return true;
	}

	/**
	 * The root always reports version 0.
	 */
	@Override
	public int getVersion() {
		return 0;
	}

}
