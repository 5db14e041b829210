package jedi.v7.ConfigSev.proxy;

import java.io.FileInputStream;
import java.util.Properties;

import jedi.v7.ConfigSev.comm.CSTSConfigNode;

/**
 * Hands a server its config node. The node is read from the proxy file the server names
 * (CfgProxy.properties) and kept until destroy.
 */
public class ConfigProxy {

	private static CSTSConfigNode cstsNode;

	/**
	 * The CSTS node of the proxy file at path; null when the file cannot be read or lacks a
	 * setting.
	 */
	public static synchronized CSTSConfigNode queryCSTSConfigNode(String path) {
		if (cstsNode != null)
			return cstsNode;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(path);
			Properties p = new Properties();
			p.load(fis);
			CSTSConfigNode node = new CSTSConfigNode();
			node.setCstsName(p.getProperty("cstsName").trim());
			node.setClieatSocketPort(Integer.parseInt(p.getProperty("clientSocketPort").trim()));
			node.setMaxUser(Integer.parseInt(p.getProperty("maxUser").trim()));
			node.setLogPath(p.getProperty("logPath").trim());
			node.setCADTSIp(p.getProperty("CADTSIp").trim());
			node.setCADTSCmdPort(Integer.parseInt(p.getProperty("CADTSCmdPort").trim()));
			node.setCADTSDataPort(Integer.parseInt(p.getProperty("CADTSDataPort").trim()));
			node.setCADTSServName(p.getProperty("CADTSServName").trim());
			cstsNode = node;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception e) {
				}
			}
		}
		return cstsNode;
	}

	public static synchronized void destroy() {
		cstsNode = null;
	}
}
