/*
 * Reads bank settings from an XML file into a map, keyed by each Ebank element's id attribute, and
 * serves lookups from that map. One shared instance is created when the class loads, and callers
 * reach it through getInstance. load must run before getEntry or getEntryText can return anything.
 * If the file is missing or cannot be parsed, the error is printed and the map is left as it was.
 */
package unnamed;

import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import java.io.File;
import java.util.HashMap;

public class BankConfig {

	private static BankConfig instance = new BankConfig();

	private String fileName = "bank.xml";

	private HashMap entries = new HashMap();

	public static BankConfig getInstance() {
		if (instance == null) {
			instance = new BankConfig();
		}
		return instance;
	}

	/**
	 * 加载配置文件
	 */
	public void load() {
		// The path is resolved against the process working directory with the platform separator;
		// a working directory of /app gives /app/config/bank/bank.xml.
		String fix = System.getProperty("user.dir") + File.separator + "config"
				+ File.separator + "bank" + File.separator;
		String file = fix + fileName;

		XMLNode root = null;

		try {
			root = XMLCaptain.parseFile(file);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (root == null) {
			return;
		}

		for (int i = 0; i < root.getSubNodeSize(); i++) {
			XMLNode n = root.getSubNode(i);

			// Only children named Ebank, in any letter case, become entries. Inside each one, a
			// child named desposit sets the deposit window and a child named withdraw sets the
			// withdraw window. If several such children appear, the last one wins.
			if (n.getName().equalsIgnoreCase("Ebank")) {
				BankEntry entry = new BankEntry();
				try {
					String id = n.getPro("id");
					String url = n.getPro("url");

					entry.setId(id);
					entry.setUrl(url);

					for (int k = 0; k < n.getSubNodeSize(); k++) {
						XMLNode n2 = n.getSubNode(k);

						if (n2.getName().equalsIgnoreCase("desposit")) {
							String beginTime = n2.getPro("beginTime");
							String endTime = n2.getPro("endTime");
							entry.setDepositBeginTime(beginTime);
							entry.setDepositEndTime(endTime);
						}
						if (n2.getName().equalsIgnoreCase("withdraw")) {
							String beginTime = n2.getPro("beginTime");
							String endTime = n2.getPro("endTime");
							entry.setWithdrawBeginTime(beginTime);
							entry.setWithdrawEndTime(endTime);
						}
					}

					// A later Ebank with the same id replaces the earlier entry. An exception
					// while reading one element skips only that element, and the loop goes on to
					// the next.
					entries.put(id, entry);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

		}
	}

	public BankEntry getEntry(String bankCode) {
		if (entries.containsKey(bankCode)) {
			return (BankEntry) entries.get(bankCode);
		}
		return null;
	}

	/**
	 * Returns the entry's toString, which BankEntry defines as its url. Unknown codes give null.
	 */
	public String getEntryText(String bankCode) {
		if (entries.containsKey(bankCode)) {
			return ((BankEntry) entries.get(bankCode)).toString();
		}
		return null;
	}
}
